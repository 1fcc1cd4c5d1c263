/*
 * Checks the DadosAPI look-ups of CEP, CNPJ, RUC and DNI against in-memory REST servers seeded
 * before the test. Port 4801, named by the gardelia.dadosapi property, answers the look-ups, and
 * port 3001 holds the cidade rows read through DAO_CERES. Each look-up is tried once with a seeded
 * number and once with an unknown one, which is expected to give an empty map.
 */
package gardelia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import gardelia.base.Cidade;
import gardelia.dao.DAO_CERES;
import stubs.RestStandIn;

/** J47: the look-ups reach the REST stand-in on 4801 through the gardelia.dadosapi setting. */
class DadosAPITest {

    static final int PORTA = 4801;

    @BeforeAll
    static void semeia() {
        System.setProperty("gardelia.dadosapi", "http://127.0.0.1:" + PORTA);
        RestStandIn api = RestStandIn.start(PORTA);
        api.clear();
        RestStandIn ceres = RestStandIn.start(3001);
        ceres.clear();
        // Both cities share a name; only id 7 has SP, the uf of the CEP row, and the ibge code
        // 3549904, and the test expects that one.
        ceres.insere("cidade", Map.of("id", 8, "nome", "São José dos Campos", "estado", "PR"),
                Map.of("id", 7, "nome", "São José dos Campos", "estado", "SP", "codigo", "3549904"));
        api.insere("cep", Map.of("cep", "12245-000", "logradouro", "Avenida Andrômeda", "complemento", "",
                "bairro", "Jardim Satélite", "localidade", "São José dos Campos", "uf", "SP", "ibge", "3549904",
                "gia", "6452", "ddd", "12", "siafi", "7099"));
        // fantasia ends in a space that the look-up is expected to drop, giving nome Solo Lab;
        // Map.of stops at ten pairs, so linha builds these eleven.
        api.insere("cnpj", linha("cnpj", "11.222.333/0001-81", "status", "OK", "fantasia", "Solo Lab ", "nome",
                "Solo Lab Análises Ltda", "telefone", "(12) 3333-4444", "email", "lab@mail.example", "bairro", "Centro",
                "logradouro", "Rua A", "numero", "10", "cep", "12245-000", "complemento", "sala 2"));
        api.insere("ruc", pessoa("20123456789"));
        api.insere("dni", pessoa("46027897"));
    }

    @AfterAll
    static void limpa() {
        System.clearProperty("gardelia.dadosapi");
    }

    /**
     * Pairs alternate key and value; an odd count fails with ArrayIndexOutOfBoundsException, and a
     * non-String key fails with ClassCastException.
     */
    static Map<String, Object> linha(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A RUC/DNI row: every field the look-ups read, valued after its own name. */
    static Map<String, Object> pessoa(String numero) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String c : List.of("nombre", "tipoDocumento", "estado", "condicion", "direccion", "ubigeo", "viaTipo",
                "viaNombre", "zonaCodigo", "zonaTipo", "numero", "interior", "lote", "dpto", "manzana", "kilometro",
                "distrito", "provincia", "departamento", "apellidoPaterno", "apellidoMaterno", "nombres"))
            m.put(c, c + " " + numero);
        // The server finds RUC and DNI rows by the digits of numeroDocumento, so this column holds
        // the bare number.
        m.put("numeroDocumento", numero);
        return m;
    }

    @Test
    void consultaCepCnpjRucEDni() throws Exception {
        DAO_CERES dao = new DAO_CERES("127.0.0.1");
        HashMap cep = DadosAPI.viaCEP("12245-000", dao);
        assertEquals("Avenida Andrômeda", cep.get("logradouro"));
        assertEquals("6452", cep.get("gia"));
        assertEquals(7L, ((Cidade) cep.get("Cidade")).getId());

        HashMap cnpj = DadosAPI.viaCNPJ("11.222.333/0001-81");
        assertEquals("Solo Lab", cnpj.get("nome"));
        assertEquals("Solo Lab Análises Ltda", cnpj.get("razaoSocial"));
        assertEquals("Rua A", cnpj.get("endereco"));
        assertEquals(9, cnpj.size());

        assertEquals(pessoa("20123456789"), DadosAPI.viaRUC_PE("20123456789"));
        // The padded number still matches because only its digits are compared.
        assertEquals(pessoa("46027897"), DadosAPI.viaDNI_PE(" 46027897 "));

        // Unknown numbers come back as erro for CEP, status ERROR for CNPJ and 404 for RUC and
        // DNI, and each should end as an empty map.
        assertTrue(DadosAPI.viaCEP("99999-999", dao).isEmpty());
        assertTrue(DadosAPI.viaCNPJ("99.999.999/0001-99").isEmpty());
        assertTrue(DadosAPI.viaRUC_PE("20999999999").isEmpty());
        assertTrue(DadosAPI.viaDNI_PE("99999999").isEmpty());
    }
}
