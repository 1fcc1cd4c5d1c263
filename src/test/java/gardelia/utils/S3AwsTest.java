/*
 * Runs S3Aws against a local S3 server started once for the class. It lists buckets, stores a
 * public object and reads it back without credentials. It then stores a private file and an image
 * that are reachable only through signed URLs. Finally it makes folders, lists keys by prefix and
 * deletes, and since these steps share the public bucket's contents, their order matters.
 */
package gardelia.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.jets3t.service.model.S3Object;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import stubs.S3StandIn;

/** J46 on the s3proxy stand-in (stubs/s3); the list form of salvar shows its Swing dialog (Xvfb). */
class S3AwsTest {

    @BeforeAll
    static void sobe() throws Exception {
        S3StandIn.start();
    }

    @AfterAll
    static void desce() {
        S3StandIn.stop();
    }

    /** A plain GET without credentials. */
    static HttpResponse<byte[]> get(String url) throws Exception {
        // Sends no credentials, so only public objects or signed URLs should answer 200.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
    }

    static List<String> chaves(String prefixo) throws Exception {
        // Sorted so the comparison does not depend on the listing order.
        return Arrays.stream(S3Aws.listarArquivos(S3Aws.PUBLIC_BUCKET, prefixo)).map(S3Object::getKey).sorted().toList();
    }

    @Test
    @Timeout(120)
    void guardaPublicaEPrivadaAssinaListaEExclui(@TempDir Path dir) throws Exception {
        assertTrue(Arrays.asList(S3Aws.getBukets()).containsAll(List.of("ceresonepublic", "cerestmp")));

        byte[] pdf = "%PDF-1.4 laudo 1".getBytes();
        String url = S3Aws.salvarPublico(pdf, "laudos/1.pdf", "application/pdf");
        // The returned address is the public S3 form, so the bytes are fetched from the local port
        // instead.
        assertEquals("https://s3-sa-east-1.amazonaws.com/ceresonepublic/laudos/1.pdf", url);
        HttpResponse<byte[]> publico = get("http://127.0.0.1:" + S3StandIn.PORTA + "/ceresonepublic/laudos/1.pdf");
        assertEquals(200, publico.statusCode());
        assertArrayEquals(pdf, publico.body());

        // private upload behind the progress dialog: the key drops _temp_assinado
        byte[] assinado = "%PDF-1.4 assinado".getBytes();
        Path f = Files.write(dir.resolve("laudo_temp_assinado.pdf"), assinado);
        S3Aws.salvar(List.of(f.toString()), S3Aws.TEMP_BUCKECT);
        // Unsigned, the private object is refused with 403.
        assertEquals(403, get("http://127.0.0.1:" + S3StandIn.PORTA + "/cerestmp/laudo.pdf").statusCode());
        HttpResponse<byte[]> assinada = get(S3Aws.getUrl(S3Aws.TEMP_BUCKECT, "laudo.pdf"));
        assertEquals(200, assinada.statusCode());
        assertArrayEquals(assinado, assinada.body());

        // temp image: signed URL, stored as image/jpeg (mended from "jpg")
        byte[] jpg = { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3 };
        // saveImageTemp returns a signed address, which is read at once.
        HttpResponse<byte[]> imagem = get(S3Aws.saveImageTemp(jpg));
        assertEquals(200, imagem.statusCode());
        assertEquals("image/jpeg", imagem.headers().firstValue("Content-Type").orElse(""));
        assertArrayEquals(jpg, imagem.body());

        S3Aws.criarPasta(S3Aws.PUBLIC_BUCKET, "laudos/2024/");
        S3Aws.criarPasta(S3Aws.PUBLIC_BUCKET, "fotos/");
        // Folders are keys ending in /; fotos/ lies outside the laudos/ prefix.
        assertEquals(List.of("laudos/1.pdf", "laudos/2024/"), chaves("laudos/"));

        S3Aws.excluirPublico(url, S3Aws.PUBLIC_BUCKET);
        S3Aws.excluir("laudos/2024/", S3Aws.PUBLIC_BUCKET);
        // The public file is deleted by its URL and the folder by its key, leaving only fotos/.
        assertEquals(List.of("fotos/"), chaves(""));
    }
}
