/*
 * Wraps a JetS3t RestS3Service to upload, publish, delete, list and sign objects in S3 buckets.
 * Every public method gets a fresh service from getService, so no connection or state is kept
 * between calls beyond the two bucket-name constants. Public uploads go through salvarPublico,
 * which stores the object, calls tornarPublico to add a read grant, and returns a URL built from a
 * fixed prefix. excluirPublico strips that same prefix to recover the key. Temporary images go to
 * the temp bucket under a generated ID and come back as a ten-minute signed URL. The list overload
 * of salvar runs the byte-array salvar on a background thread behind a modal progress dialog.
 */
package gardelia.utils;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

import org.jets3t.service.S3Service;
import org.jets3t.service.acl.AccessControlList;
import org.jets3t.service.acl.GroupGrantee;
import org.jets3t.service.acl.Permission;
import org.jets3t.service.impl.rest.httpclient.RestS3Service;
import org.jets3t.service.model.S3Bucket;
import org.jets3t.service.model.S3Object;
import org.jets3t.service.security.AWSCredentials;

public class S3Aws {
	/**
	 * Bucket for short-lived uploads made by saveImageTemp; they are reached only through signed
	 * URLs from getUrl, since no public grant is added.
	 */
	public static final String TEMP_BUCKECT = "cerestmp";
	/**
	 * Bucket that salvarPublico writes to; its name also appears inside the URL prefix that
	 * salvarPublico returns and excluirPublico strips.
	 */
	public static final String PUBLIC_BUCKET = "ceresonepublic";

	/**
	 * Only calls getService and prints any exception; it lists, uploads or deletes nothing.
	 */
	public static void main(String[] args) {
		try {
			getService();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds new credentials and a new REST service on every call; nothing is cached or shared, so
	 * each operation below stands alone.
	 */
	private static S3Service getService() {
		String Access_Key_ID = "YOUR_AWS_ACCESS_KEY_ID";
		String Secret_Access_Key = "YOUR_AWS_SECRET_ACCESS_KEY";
		AWSCredentials awsCredentials = new AWSCredentials(Access_Key_ID, Secret_Access_Key);
		S3Service s3Service = new RestS3Service(awsCredentials);
		return s3Service;
	}

	public static String[] getBukets() throws Exception {

		// Names come back in the order listAllBuckets returns the buckets; an account with no
		// buckets yields an empty array.
		S3Bucket[] buckets = getService().listAllBuckets();
		String[] resultado = new String[buckets.length];
		for (int x = 0; x < buckets.length; x++) {
			resultado[x] = buckets[x].getName();
		}
		return resultado;
	}

	/**
	 * Stores the bytes under key in the public bucket, then makes that key world-readable. These
	 * are separate requests, so if tornarPublico fails the object stays stored without the read
	 * grant. Any failure is rethrown as a plain Exception that carries only the message.
	 */
	public static String salvarPublico(byte[] data, String key, String contentType) throws Exception {
		try {

			S3Service s3Service = getService();
			S3Bucket bucket = s3Service.getBucket(PUBLIC_BUCKET);
			S3Object fileObject = new S3Object(key, data);
			fileObject.setContentType(contentType);
			s3Service.putObject(bucket, fileObject);
			tornarPublico(key, PUBLIC_BUCKET);

			// The result is the fixed prefix plus the key, so key doc.pdf gives the prefix
			// followed by doc.pdf; excluirPublico relies on exactly this shape.
			return "https://s3-sa-east-1.amazonaws.com/ceresonepublic/" + key;
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Erro ao salvar arquivo: " + e.getMessage());
		}

	}

	/**
	 * Uploads a local file using only its name as the key, so /tmp/a/laudo.pdf and /home/laudo.pdf
	 * both map to laudo.pdf and the later upload replaces the earlier one.
	 */
	public static String salvarPublico(String arquivo, String contentType) throws Exception {
		try {

			S3Service s3Service = getService();
			S3Bucket bucket = s3Service.getBucket(PUBLIC_BUCKET);
			File f = new File(arquivo);
			String key = f.getName();
			// This constructor takes the bucket and the file itself, not bytes; tornarPublico is
			// then called with f.getName(), which assumes the object is keyed by the file's name.
			S3Object fileObject = new S3Object(bucket, f);
			fileObject.setContentType(contentType);
			s3Service.putObject(bucket, fileObject);
			tornarPublico(key, PUBLIC_BUCKET);

			return "https://s3-sa-east-1.amazonaws.com/ceresonepublic/" + key;
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Erro ao salvar arquivo: " + e.getMessage());
		}

	}

	/**
	 * Writes bytes to any bucket under the given key without touching the ACL; a null contentType
	 * leaves the library's default content type.
	 */
	public static void salvar(byte[] data, String key, String contentType, String bucketName) throws Exception {
		try {

			S3Service s3Service = getService();
			S3Bucket bucket = s3Service.getBucket(bucketName);
			S3Object fileObject = new S3Object(key, data);

			if (contentType != null)
				fileObject.setContentType(contentType);

			s3Service.putObject(bucket, fileObject);

		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Erro ao salvar arquivo: " + e.getMessage());
		}

	}

	public static void salvar(String arquivo, String key, String contentType, String bucketName) throws Exception {

		try {
			// Reads the whole file into memory first, and the key is passed in explicitly rather
			// than taken from the file name.
			byte[] data = getBytesFromFile(arquivo);
			salvar(data, key, contentType, bucketName);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Erro ao salvar arquivo: " + e.getMessage());
		}

	}

	/**
	 * Fetches the object and its current ACL, adds READ for the AllUsers group to the existing
	 * grants, and writes the ACL back, so grants already present are kept. The object must already
	 * exist; otherwise getObject fails and the error is rethrown.
	 */
	public static void tornarPublico(String key, String bucketName) throws Exception {
		try {
			S3Service s3Service = getService();
			S3Object obj = s3Service.getObject(bucketName, key);
			AccessControlList acl = s3Service.getObjectAcl(bucketName, key);
			acl.grantPermission(GroupGrantee.ALL_USERS, Permission.PERMISSION_READ);
			obj.setAcl(acl);
			s3Service.putObjectAcl(bucketName, obj);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Erro ao tornar publico: " + e.getMessage());
		}
	}

	public static void excluirPublico(String url, String bucketName) throws Exception {
		try {

			// Turns a URL from salvarPublico back into its key by removing the fixed prefix; a
			// string without that prefix is left unchanged and used as the key. The bucketName
			// argument, not the prefix, decides which bucket the delete goes to.
			String key = url.replace("https://s3-sa-east-1.amazonaws.com/ceresonepublic/", "");

			S3Service s3Service = getService();
			s3Service.deleteObject(bucketName, key);

		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Erro ao tornar publico: " + e.getMessage());
		}
	}

	public static void excluir(String key, String bucketName) throws Exception {
		try {
			S3Service s3Service = getService();
			// Deletes by key alone; unlike excluirPublico, no URL is parsed.
			s3Service.deleteObject(bucketName, key);

		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Erro ao tornar publico: " + e.getMessage());
		}
	}

	public static String getUrl(String bucketName, String key) throws Exception {

		try {

			// Signed URLs expire this many minutes after the call, so one created at 14:00 stops
			// working at 14:10.
			int duration = 10;

			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.MINUTE, duration);
			Date expiryDate = cal.getTime();

			S3Service s3Service = getService();

			String url = s3Service.createSignedGetUrl(bucketName, key, expiryDate);

			return url;

		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Erro ao obter url: " + e.getMessage());
		}
	}

	public static String saveImageTemp(byte[] data) throws Exception {

		// Names the object with gerarTempID plus .jpg and stores it in the temp bucket without a
		// public grant, then returns a signed URL valid for ten minutes instead of a public link.
		String id = gerarTempID() + ".jpg";
		salvar(data, id, "image/jpeg", TEMP_BUCKECT);
		return getUrl(TEMP_BUCKECT, id);

	}

	public static String gerarTempID() {
		// The ID is the Cripto.randomPass(6) value, an underscore, then a 14-digit timestamp of
		// day, month, year, hour, minute and second. Two calls in the same second differ only in
		// the random part.
		String rnd = Cripto.randomPass(6);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyyhhmmss");
		String id = simpleDateFormat.format(new Date());
		return rnd + "_" + id;
	}

	
	public static S3Object[] listarArquivos(String bucketName) throws Exception {
		
		// Lists every object in the bucket, with no prefix filter.
		S3Object[] objects = getService().listObjects(bucketName);
		return objects;
		
		
	}
	
	
	public static S3Object[] listarArquivos(String bucketName, String folderName) throws Exception {
		
		// folderName acts as a key prefix, and the null delimiter means keys under nested
		// subfolders are returned too.
		S3Object[] objects = getService().listObjects(bucketName, folderName, null);
		getService().listObjects(bucketName, folderName,  folderName);
		return objects;
		
	}
	
	
	
	public static void criarPasta(String bucketName, String folderName) throws Exception{
		
		S3Service s = getService();
		// Uses a bucket reference built from the name alone rather than getBucket, so no lookup
		// request comes before the upload.
		S3Bucket bucket = new S3Bucket(bucketName);
		// The folder is an empty object whose key is folderName exactly as given; no slash is
		// added here.
		S3Object directoryObject = new S3Object(folderName, "");
		directoryObject.setContentType("application/x-directory");
		s.putObject(bucket, directoryObject);
				
		
	}
	
	
	
	
	
	/**
	 * Uploads each path as a PDF to bucketName while a modal, undecorated progress dialog is
	 * shown, and returns only after the dialog is disposed. Errors go to a message box and stdout
	 * and are never thrown.
	 */
	public static void salvar(List<String> arquivos, String bucketName) {
	    System.out.println("Método salvar iniciado.");
	    
	    try {
	        JDialog dialog = new JDialog((Frame) null, "Enviando arquivos...", true);
	        dialog.setUndecorated(true);
	        dialog.setLayout(new BorderLayout());

	        JPanel panel = new JPanel();
	        panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
	        panel.setLayout(new BorderLayout(10, 10));
	        
	        JLabel label = new JLabel("Enviando arquivos para nuvem...", JLabel.CENTER);
	        panel.add(label, BorderLayout.NORTH);

	        // The bar's range is the file count, so after file i (zero-based) it shows i + 1. An
	        // empty list gives a 0..0 bar, and the thread disposes the dialog at once.
	        JProgressBar progressBar = new JProgressBar(0, arquivos.size());
	        progressBar.setStringPainted(true);
	        panel.add(progressBar, BorderLayout.CENTER);

	        dialog.add(panel, BorderLayout.CENTER);
	        dialog.setSize(300, 80);
	        dialog.setLocationRelativeTo(null);

	        // Cria e inicia a thread de upload
	        Thread thread = new Thread(() -> {
	            System.out.println("Thread de upload iniciada.");
	            
	            try {
	                System.out.println("Conexão com o bucket S3 estabelecida.");

	                // Files are sent one at a time in list order. The first failure ends the loop,
	                // so earlier files stay uploaded and later ones are skipped.
	                for (int i = 0; i < arquivos.size(); i++) {
	                    String arquivo = arquivos.get(i);
	                    System.out.println("Enviando arquivo: " + arquivo);
	                    String sufixoAssinado = "_temp_assinado";
	                    File f = new File(arquivo);
	            		String key = f.getName();
	            		
	            		// Removes the _temp_assinado marker wherever it appears in the name, so
	            		// laudo_temp_assinado.pdf is stored as laudo.pdf.
	            		key = key.replace(sufixoAssinado, "");

	                    byte[] b = getBytesFromFile(f);
	                    
	                    salvar(b, key, "application/pdf", bucketName);

	                    System.out.println("Arquivo enviado com sucesso: " + arquivo);

	                    // Copied to an effectively final local so the lambda captures this
	                    // iteration's count, not the changing loop variable.
	                    int progress = i + 1;
	                    // Swing components must be changed only on the event dispatch thread, so
	                    // the worker posts each progress update there.
	                    SwingUtilities.invokeLater(() -> {
	                        System.out.println("Atualizando barra de progresso: " + progress);
	                        progressBar.setValue(progress);
	                    });
	                }

	                // Disposing the modal dialog is what lets setVisible(true) below return.
	                SwingUtilities.invokeLater(dialog::dispose);
	                System.out.println("Processo concluído e diálogo fechado.");
	            } catch (Exception e1) {
	                System.out.println("Erro ao enviar arquivos: " + e1.getMessage());
	                SwingUtilities.invokeLater(() -> {
	                    dialog.dispose();
	                    JOptionPane.showMessageDialog(null, "Erro ao enviar arquivos: " + e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
	                });
	            }
	        });

	        // The worker has to start before setVisible, because showing a modal dialog blocks
	        // this thread until it is disposed.
	        thread.start(); // Inicia a thread
	        System.out.println("Thread de upload executada.");

	        dialog.setVisible(true); // Isso bloqueia o método até que o diálogo seja fechado
	        System.out.println("Diálogo de progresso exibido.");
	    } catch (Exception e) {
	        System.out.println("Erro geral no método salvar: " + e.getMessage());
	    }
	}


	
	/**
	 * Allocates an array of the file's reported length and keeps reading until it is full or read
	 * returns -1. Ending short of that length raises IOException, and an empty file yields an
	 * empty array.
	 */
	private static byte[] getBytesFromFile(File file) throws IOException {

		try (InputStream is = new FileInputStream(file)) {
			
            long length = file.length();
            byte[] bytes = new byte[(int) length];
            
            int offset = 0;
            int numRead = 0;
            while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
                offset += numRead;
            }
            
            if (offset < bytes.length) {
                throw new IOException("Não é possível ler arquivo " + file.getName());
            }

            return bytes;
		}

	}

	
	/**
	 * Path-string form of the File reader above, used by salvar(String, String, String, String).
	 */
	public static byte[] getBytesFromFile(String file) throws IOException {
		return getBytesFromFile(new File(file));
	}

}
