package gardelia.utils;

import gardelia.base.Cidade;
import gardelia.dao.DAO_CERES;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The DadosAPI class contains static methods to retrieve information from various APIs using HTTP requests.
 * It supports fetching data based on RUC, DNI, CNPJ, and CEP from different sources.
 */

public class DadosAPI {

    /**
     * Retrieves information from the "https://api.apis.net.pe" API using an RUC.
     * @param RUC The RUC (Registro Único del Contribuyente) of the taxpayer.
     * @return A HashMap containing information about the taxpayer, including the name, document type, status, address, etc.
     */
    public static HashMap viaRUC_PE(String RUC) {
        HashMap results = new HashMap();
        try {
            JsonObject rootObject;
            String numDoc;

            numDoc = DadosAPI.retirarCaracteresEspeciais(RUC.trim());

            rootObject = DadosAPI.pegandoDadosDaAPI(base("https://api.apis.net.pe") + "/v1/ruc?numero=" + numDoc);
            results.put("nombre",          rootObject.get("nombre").getAsString().trim());
            results.put("tipoDocumento",   rootObject.get("tipoDocumento").getAsString().trim());
            results.put("numeroDocumento", rootObject.get("numeroDocumento").getAsString().trim());
            results.put("estado",          rootObject.get("estado").getAsString().trim());
            results.put("condicion",       rootObject.get("condicion").getAsString().trim());
            results.put("direccion",       rootObject.get("direccion").getAsString().trim());
            results.put("ubigeo",          rootObject.get("ubigeo").getAsString().trim());
            results.put("viaTipo",         rootObject.get("viaTipo").getAsString().trim());

            results.put("viaNombre",       rootObject.get("viaNombre").getAsString().trim());
            results.put("zonaCodigo",      rootObject.get("zonaCodigo").getAsString().trim());
            results.put("zonaTipo",        rootObject.get("zonaTipo").getAsString().trim());
            results.put("numero",          rootObject.get("numero").getAsString().trim());
            results.put("interior",        rootObject.get("interior").getAsString().trim());
            results.put("lote",            rootObject.get("lote").getAsString().trim());
            results.put("dpto",            rootObject.get("dpto").getAsString().trim());
            results.put("manzana",         rootObject.get("manzana").getAsString().trim());
            results.put("kilometro",       rootObject.get("kilometro").getAsString().trim());
            results.put("distrito",        rootObject.get("distrito").getAsString().trim());
            results.put("provincia",       rootObject.get("provincia").getAsString().trim());
            results.put("departamento",    rootObject.get("departamento").getAsString().trim());
            
            results.put("apellidoPaterno", rootObject.get("apellidoPaterno").getAsString().trim());
            results.put("apellidoMaterno", rootObject.get("apellidoMaterno").getAsString().trim());
            results.put("nombres",         rootObject.get("nombres").getAsString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Retrieves information from the "https://api.apis.net.pe" API using a DNI (Documento Nacional de Identidad).
     * @param DNI The DNI (Documento Nacional de Identidad) of the individual.
     * @return A HashMap containing information about the individual, including the name, document type, status, address, etc.
     */
    public static HashMap viaDNI_PE(String DNI) {
        HashMap results = new HashMap();
        try {
            JsonObject rootObject;
            String numDoc;

            numDoc = DadosAPI.retirarCaracteresEspeciais(DNI.trim());

            rootObject = DadosAPI.pegandoDadosDaAPI(base("https://api.apis.net.pe") + "/v1/dni?numero=" + numDoc);
            results.put("nombre",          rootObject.get("nombre").getAsString().trim());
            results.put("tipoDocumento",   rootObject.get("tipoDocumento").getAsString().trim());
            results.put("numeroDocumento", rootObject.get("numeroDocumento").getAsString().trim());
            results.put("estado",          rootObject.get("estado").getAsString().trim());
            results.put("condicion",       rootObject.get("condicion").getAsString().trim());
            results.put("direccion",       rootObject.get("direccion").getAsString().trim());
            results.put("ubigeo",          rootObject.get("ubigeo").getAsString().trim());
            results.put("viaTipo",         rootObject.get("viaTipo").getAsString().trim());

            results.put("viaNombre",       rootObject.get("viaNombre").getAsString().trim());
            results.put("zonaCodigo",      rootObject.get("zonaCodigo").getAsString().trim());
            results.put("zonaTipo",        rootObject.get("zonaTipo").getAsString().trim());
            results.put("numero",          rootObject.get("numero").getAsString().trim());
            results.put("interior",        rootObject.get("interior").getAsString().trim());
            results.put("lote",            rootObject.get("lote").getAsString().trim());
            results.put("dpto",            rootObject.get("dpto").getAsString().trim());
            results.put("manzana",         rootObject.get("manzana").getAsString().trim());
            results.put("kilometro",       rootObject.get("kilometro").getAsString().trim());
            results.put("distrito",        rootObject.get("distrito").getAsString().trim());
            results.put("provincia",       rootObject.get("provincia").getAsString().trim());
            results.put("departamento",    rootObject.get("departamento").getAsString().trim());
            
            results.put("apellidoPaterno", rootObject.get("apellidoPaterno").getAsString().trim());
            results.put("apellidoMaterno", rootObject.get("apellidoMaterno").getAsString().trim());
            results.put("nombres",         rootObject.get("nombres").getAsString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Retrieves information from the "https://www.receitaws.com.br" API using a CNPJ (Cadastro Nacional de Pessoa Jurídica).
     * @param CNPJ The CNPJ of the company.
     * @return A HashMap containing information about the company, including the status, name, address, etc.
     */
    public static HashMap viaCNPJ(String CNPJ) {
        HashMap results = new HashMap();
        try {
            JsonObject rootObject;
            String parametro;

            parametro = DadosAPI.retirarCaracteresEspeciais(CNPJ.trim());

            rootObject = DadosAPI.pegandoDadosDaAPI(base("https://www.receitaws.com.br") + "/v1/cnpj/" + parametro);
            if (rootObject.get("status").getAsString().equals("OK")) {
                results.put("nome", rootObject.get("fantasia").getAsString().trim());
                results.put("telefone", rootObject.get("telefone").getAsString().trim());
                results.put("email", rootObject.get("email").getAsString().trim());
                results.put("bairro", rootObject.get("bairro").getAsString().trim());
                results.put("endereco", rootObject.get("logradouro").getAsString().trim());
                results.put("numero", rootObject.get("numero").getAsString().trim());
                results.put("cep", rootObject.get("cep").getAsString().trim());
                results.put("complemento", rootObject.get("complemento").getAsString().trim());
                results.put("razaoSocial", rootObject.get("nome").getAsString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Retrieves information from the "http://viacep.com.br" API using a CEP (Código de Endereçamento Postal).
     * @param CEP The CEP of the location.
     * @param dao The DAO_CERES object used to get additional information from the database.
     * @return A HashMap containing information about the location, including the CEP, street, neighborhood, city, state, etc.
     */
    public static HashMap viaCEP(String CEP, DAO_CERES dao) {
        HashMap results = new HashMap();
        try {
            JsonObject rootObject;
            Cidade cidade;
            String parametro;

            parametro = DadosAPI.retirarCaracteresEspeciais(CEP.trim());

            rootObject = DadosAPI.pegandoDadosDaAPI(base("http://viacep.com.br") + "/ws/" + parametro + "/json");
            if (!rootObject.has("erro")) {
                results.put("cep", rootObject.get("cep").getAsString().trim());
                results.put("logradouro", rootObject.get("logradouro").getAsString().trim());
                results.put("complemento", rootObject.get("complemento").getAsString().trim());
                results.put("bairro", rootObject.get("bairro").getAsString().trim());
                results.put("localidade", rootObject.get("localidade").getAsString().trim());
                results.put("uf", rootObject.get("uf").getAsString().trim());
                results.put("ibge", rootObject.get("ibge").getAsString().trim());
                results.put("gia", rootObject.get("gia").getAsString().trim());
                results.put("ddd", rootObject.get("ddd").getAsString().trim());
                results.put("siafi", rootObject.get("siafi").getAsString().trim());

                cidade = Cidade.get(URLEncoder.encode(rootObject.get("localidade").getAsString().trim(), "UTF-8"), URLEncoder.encode(rootObject.get("uf").getAsString().trim(), "UTF-8"), dao);
                results.put("Cidade", cidade);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Base URL of a look-up service: the system property gardelia.dadosapi (e.g. http://127.0.0.1:4801),
     * when set, stands for every service's base; otherwise the given default.
     * @param padrao The service's own base URL.
     * @return The base URL to use.
     */
    private static String base(String padrao) {
        return System.getProperty("gardelia.dadosapi", padrao);
    }

    /**
     * Retrieves information from an API using the provided API link.
     * @param linkDaAPI The link of the API.
     * @return A JsonObject containing information retrieved from the API.
     */
    private static JsonObject pegandoDadosDaAPI(String linkDaAPI) {
        JsonObject temp = new JsonObject();
        try {
            URL url;
            InputStream is;
            URLConnection urlConnection;
            BufferedReader br;
            StringBuilder jsonSb;

            url = new URL(linkDaAPI);
            urlConnection = url.openConnection();
            is = urlConnection.getInputStream();
            br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            jsonSb = new StringBuilder();
            try (br) {
                br.lines().forEach(l -> jsonSb.append(l.trim()));
            }
            temp = new JsonParser().parse(jsonSb.toString()).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Removes special characters from a string.
     * @param campo The string from which special characters will be removed.
     * @return A string containing only digits, without special characters.
     */
    private static String retirarCaracteresEspeciais(String campo) {
        String temp = "";
        try {
            char[] caracteres;
            Character caracter;
            StringBuilder sb;

            caracteres = campo.toCharArray();
            sb = new StringBuilder();
            for (char c : caracteres) {
                caracter = c;
                if (Character.isDigit(caracter)) {
                    sb.append(caracter);
                }
            }
            temp = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }
}
