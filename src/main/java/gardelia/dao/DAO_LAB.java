/*
 * Wraps remote database functions for a lab system. Each method builds a JSON body by joining
 * strings and passes it, with an HTTP method and a path, to the inherited get, updateObject or
 * listObject. Paths are either rpc/<function> or a table name with an id=eq. filter. The returned
 * text is read with Jackson: GET calls mostly map a JSON array to model objects and return it as a
 * list, while POST calls either ignore the reply or read back one boolean, id, string or date. A
 * few helpers walk in-memory model lists, send what was edited and clear the edit flags. Apart
 * from the connection fields set in the constructor, no state is kept between calls, and mappers
 * are created per call.
 */
package gardelia.dao;

import gardelia.analise.Amostra;
import gardelia.analise.AmostraMetodo;
import gardelia.analise.GrupoPacote;
import gardelia.analise.Laudo;
import gardelia.analise.Pedido;
import gardelia.analise.Pedido_tipos_analise_resumo;
import gardelia.analise.Repeticao_onedesk;
import gardelia.analise.Repeticao_onedesk_resumo;
import gardelia.analise.RotinaItem;
import gardelia.cadastro.Equipamento;
import gardelia.cadastro.Talhao;
import gardelia.campos.CampoLancamentoAnaliseParametro;
import gardelia.campos.MetodoParametro;
import gardelia.campos.RotinaAmostra;
import gardelia.estoque.Produto;
import gardelia.laudomodelo.LaudoDataAmostra;
import gardelia.laudomodelo.Validador_grupopacotenivel;
import gardelia.solucoes.SolucaoTipo;
import gardelia.utils.CampoData;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Relies on DAO for get, updateObject and listObject and for the urlBase, email and pass fields.
 * Every path built here is relative with no leading slash, such as "rpc/getlocker" or
 * "amostra?id=eq.5".
 */
public class DAO_LAB extends DAO{
    public DAO_LAB(String ip,String porta){
        super();
        this.urlBase = "http://"+ip+":";
        this.email="service@lab.example";
        this.pass="CHANGE_ME";
        this.urlBase=urlBase+porta+"/";
    }

    /**
     * Calls getlocker with no body and reads the reply as a JSON number. A JSON null reply makes
     * readValue return null, and the unboxing to long on return then throws NullPointerException.
     */
    public long getLocker() throws Exception{
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/getlocker",null,true);
        Long id = objectMapper.readValue(seq_json, Long.class);
        return id;
    }

    /**
     * Both ids are sent as quoted JSON strings, so id_pedido 12 and id_analise 7 give
     * {"p_idpedido": "12","p_idanalise": "7"}. The Boolean reply is unboxed, so a null reply
     * throws NullPointerException.
     */
    public boolean fnc_pedidolancamento_add(long id_pedido,long id_analise)throws Exception{
        String body="{" +
                "\"p_idpedido\": \""+id_pedido+"\"" +
                ",\"p_idanalise\": \""+id_analise+"\"" +
                "}";
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_pedidolancamento_add",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }

    /**
     * Same request shape as fnc_pedidolancamento_add, but keyed by sample id and posted to
     * fnc_amostralancamento_add.
     */
    public boolean fnc_amostralancamento_add(long id_amostra,long id_analise)throws Exception{
        String body="{" +
                "\"p_idamostra\": \""+id_amostra+"\"" +
                ",\"p_idanalise\": \""+id_analise+"\"" +
                "}";
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_amostralancamento_add",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }

    /**
     * The order id goes out as a quoted string and every list goes through toVetorString. Each
     * list therefore arrives as a string holding a brace-delimited list, not as a JSON array:
     * p_idamostra [3, 4] becomes "{3,4}" and p_valpacote [1.5, 2.0] becomes "{1.5,2.0}".
     */
    public boolean fnc_updatetipoanalise(Long p_idpedido,List<Long> p_idamostra,
                                         List<Long> p_idpacote,List<Float> p_valpacote,
                                         List<Long> p_idgrupo,List<Float> p_valgrupo,
                                         List<Long> p_idmetodo)throws Exception{
        String body="{";

        body=body +"\"p_idpedido\": \""+p_idpedido+"\"";
        body=body +",\"p_idamostra\": "+toVetorString(p_idamostra);
        body=body +",\"p_idpacote\": "+toVetorString(p_idpacote);
        body=body +",\"p_valpacote\": "+toVetorString(p_valpacote);
        body=body +",\"p_idgrupo\": "+toVetorString(p_idgrupo);
        body=body +",\"p_valgrupo\": "+toVetorString(p_valgrupo);
        body=body +",\"p_idmetodo\": "+toVetorString(p_idmetodo);
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_updatetipoanalise",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }
    /**
     * Both lists go through toVetorString, so ids [8, 9] and values [10.0, 12.5] are sent as
     * "{8,9}" and "{10.0,12.5}". The two single ids are quoted strings, and the reply is not read.
     */
    public void fnc_add_amostra_grupo_pacote_aditivo(Long id_amostra,Long id_aditivo,List<Long> ids_grupopacote,List<Double> valores)throws Exception{
        String body="{";
        body=body +"\"id_amostra\": \""+id_amostra+"\"";
        body=body +",\"id_aditivo\": \""+id_aditivo+"\"";
        body=body +",\"ids_grupopacote\": "+toVetorString(ids_grupopacote);
        body=body +",\"valores\": "+toVetorString(valores);
        body=body +"}";
        get("POST","rpc/fnc_add_amostra_grupo_pacote_aditivo",body,true);
    }

    /**
     * Same shape as fnc_add_amostra_grupo_pacote_aditivo, but with package ids under the
     * ids_pacote key.
     */
    public void fnc_add_amostra_pacote_preco_aditivo(Long id_amostra,Long id_aditivo,List<Long> ids_pacote,List<Double> valores)throws Exception{
        String body="{";
        body=body +"\"id_amostra\": \""+id_amostra+"\"";
        body=body +",\"id_aditivo\": \""+id_aditivo+"\"";
        body=body +",\"ids_pacote\": "+toVetorString(ids_pacote);
        body=body +",\"valores\": "+toVetorString(valores);
        body=body +"}";
        get("POST","rpc/fnc_add_amostra_pacote_preco_aditivo",body,true);
    }

    /**
     * Sends both ids as quoted strings and discards the reply text.
     */
    public void fnc_add_amostrametodo_aditivo(long p_aditivo,long p_amostra)throws Exception{
        String body="{";
        body=body +"\"p_aditivo\": \""+p_aditivo+"\"";
        body=body +",\"p_amostra\": \""+p_amostra+"\"";
        body=body +"}";
        get("POST","rpc/fnc_add_amostrametodo_aditivo",body,true);
    }

    /**
     * Sends a single quoted id and ignores the reply. fnc_atualizar_aditivo_das_amostras below
     * does the same with an order id.
     */
    public void fnc_atualizar_valor_aditivo(long p_id_aditivo)throws Exception{
        String body="{";
        body=body +"\"p_id_aditivo\": \""+p_id_aditivo+"\"";
        body=body +"}";
        get("POST","rpc/fnc_atualizar_valor_aditivo",body,true);
    }

    public void fnc_atualizar_aditivo_das_amostras(long id_pedido_param)throws Exception{
        String body="{";
        body=body +"\"id_pedido_param\": \""+id_pedido_param+"\"";
        body=body +"}";
        get("POST","rpc/fnc_atualizar_aditivo_das_amostras",body,true);
    }

    /**
     * Unlike the toVetorString methods, the sample list is joined with List.toString. For Long
     * values this already yields a JSON array such as [1, 2, 3]; an empty list gives [] and a null
     * list the bare literal null. The login goes through jsonString, so any quotes or backslashes
     * in it are escaped.
     */
    public boolean fnc_add_ria_completo(long p_rotina_item, List<Long> p_idamostra,String p_login)throws Exception{
        String body="{";
        body=body +"\"p_rotina_item\": \""+p_rotina_item+"\"";
        body=body +",\"p_idamostra\": "+p_idamostra;
        body=body +",\"p_login\": "+jsonString(p_login);
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        // Writes the function name and the exact request body to standard output between ">>"
        // marker lines before the call. The reply is not printed.
        System.out.println(">>");
        System.out.println("rpc/fnc_add_ria_completo");
        System.out.println(body);
        System.out.println(">>");

        String seq_json = get("POST","rpc/fnc_add_ria_completo",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }

    /**
     * Sends one analysis id with a JSON array of sample ids: 42 and [5, 6] give {"p_idanalise":
     * "42","p_idamostra": [5, 6]}. recriarRelacaoAmostras is the caller within this class.
     */
    public boolean fnc_relacoes_add(long p_idanalise,List<Long> p_idamostra)throws Exception{
        String body="{";
        body=body +"\"p_idanalise\": \""+p_idanalise+"\"";
        body=body +",\"p_idamostra\": "+p_idamostra;
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        System.out.println(">>");
        System.out.println("rpc/fnc_relacoes_add");
        System.out.println(body);
        System.out.println(">>");

        String seq_json = get("POST","rpc/fnc_relacoes_add",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }

    /**
     * Sends the invoice id as a quoted string and unboxes the Boolean reply.
     */
    public boolean fnc_faturacaixamovimento_recalcular(long p_idfatura)throws Exception{
        String body="{";
        body=body +"\"p_idfatura\": \""+p_idfatura+"\"";
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_faturacaixamovimento_recalcular",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }

    /**
     * Both id lists are written with List.toString, so [10, 11] and an empty list produce the JSON
     * arrays [10, 11] and []. Only p_idfatura is quoted.
     */
    public boolean fnc_fatura_atualizapedidos(long p_idfatura,List<Long> p_idpedidos,List<Long> p_aditivos)throws Exception{
        String body="{";
        body=body +"\"p_idfatura\": \""+p_idfatura+"\"";
        body=body +",\"p_idpedidos\": "+p_idpedidos;                              //array
        body=body +",\"p_aditivos\": "+p_aditivos;                              //array

        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_fatura_atualizapedidos",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }
    /**
     * Single quoted id; a null Boolean reply throws NullPointerException on unboxing. The parcel
     * variant below works the same way.
     */
    public boolean fnc_update_saldo_faturacaixa(long p_faturacaixa)throws Exception{
        String body="{";
        body=body +"\"p_faturacaixa\": \""+p_faturacaixa+"\"";
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_update_saldo_faturacaixa",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }
    public boolean fnc_update_saldo_faturaparcela(long p_fatura)throws Exception{
        String body="{";
        body=body +"\"p_fatura\": \""+p_fatura+"\"";
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_update_saldo_faturaparcela",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }

    /**
     * Builds the JSON array of strings by hand. Each value is escaped, wrapped in double quotes
     * and collected, and List.toString then joins them as ["a", "b"]. p_idam and p_valor go out as
     * two parallel arrays; salvarCampos fills them in step, so index i of each refers to the same
     * field.
     */
    public boolean fnc_campolancamento_update_valor(List<Long> p_idam,List<String> p_valor) throws Exception{
        List<String> p_valor_corrigido = new ArrayList<>();
        for (String p:p_valor) {
            // A null entry in p_valor throws NullPointerException at the first replace.
            // salvarCampos only adds non-null values.
            String corrigido = p;
            // Backslashes must be doubled before quotes are escaped. In the other order, the
            // backslash added for a quote would be doubled too: a"b would become a\\"b and end the
            // JSON string early. Newlines and tabs are then written as \n and \t.
            corrigido=corrigido.replace("\\","\\\\");
            corrigido=corrigido.replace("\"","\\\"");
            corrigido=corrigido.replace("\n","\\n");
            corrigido=corrigido.replace("\t","\\t");
            p_valor_corrigido.add("\""+corrigido+"\"");
        }

        String body="{";
        body=body +"\"p_idam\": "+p_idam;
        body=body +",\"p_valor\": "+p_valor_corrigido;
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        System.out.println(">>");
        System.out.println("rpc/fnc_campolancamento_update_valor");
        System.out.println(body);
        System.out.println(">>");

        String seq_json = get("POST","rpc/fnc_campolancamento_update_valor",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }

    /**
     * The box type id is sent as a bare JSON number, while the user name goes through jsonString.
     */
    public boolean fnc_faturacaixa_add(long p_faturacaixatipo,String p_usuario)throws Exception{
        String body="{";
        body=body +"\"p_faturacaixatipo\": "+p_faturacaixatipo;
        body=body +",\"p_usuario\": "+jsonString(p_usuario);
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        System.out.println(">>");
        System.out.println("rpc/fnc_faturacaixa_add");
        System.out.println(body);
        System.out.println(">>");

        String seq_json = get("POST","rpc/fnc_faturacaixa_add",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }

    /**
     * The sample list becomes a JSON array via List.toString, and the bucket name goes through
     * jsonString. The reply is read as a JSON string and returned; a JSON null reply yields null.
     */
    public String fnc_add_laudo_pedido(long p_idpedido,String p_bucket,List<Long> p_amostra) throws Exception{
        String body="{";
        body=body +"\"p_idpedido\": "+p_idpedido;
        body=body +",\"p_bucket\": "+jsonString(p_bucket);
        body=body +",\"p_amostra\": "+p_amostra;
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_add_laudo_pedido",body,true);
        String b = objectMapper.readValue(seq_json, String.class);
        return b;
    }
    /**
     * Same request and reply handling as fnc_add_laudo_pedido, posted to
     * fnc_add_laudo_pedido_talhao.
     */
    public String fnc_add_laudo_pedido_talhao(long p_idpedido,String p_bucket,List<Long> p_amostra) throws Exception{
        String body="{";
        body=body +"\"p_idpedido\": "+p_idpedido;
        body=body +",\"p_bucket\": "+jsonString(p_bucket);
        body=body +",\"p_amostra\": "+p_amostra;
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_add_laudo_pedido_talhao",body,true);
        String b = objectMapper.readValue(seq_json, String.class);
        return b;
    }
    /**
     * GET request that still carries a JSON body. The reply must be a JSON array, and each element
     * is mapped to RotinaAmostra. Arrays.asList returns a fixed-size view, so callers cannot add
     * or remove items. A JSON null reply makes Arrays.asList throw NullPointerException.
     */
    public List<RotinaAmostra> fnc_rotima_amostras(List<Long> rotinaitem_ids)throws Exception{
        String body="{";
        body=body +"\"rotinaitem_ids\": "+rotinaitem_ids;
        body=body +"}";

        String result = get("GET","rpc/fnc_rotima_amostras",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        // Dates in the reply are parsed by a StdDateFormat set to the GMT-3 zone and US locale, so
        // date text with no explicit offset is read as GMT-3. The same mapper setup recurs in most
        // GET methods below.
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        RotinaAmostra[] x = objectMapper.readValue(result, RotinaAmostra[].class);
        return Arrays.asList(x);
    }

    /**
     * Sends the order id as a bare number and returns the summaries as a fixed-size list.
     */
    public List<Pedido_tipos_analise_resumo> fnc_tipos_analise_pedido(long pedido_id)throws Exception{
        String body="{";
        body=body +"\"pedido_id\": "+pedido_id;
        body=body +"}";

        String result = get("GET","rpc/fnc_tipos_analise_pedido",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        Pedido_tipos_analise_resumo[] x = objectMapper.readValue(result, Pedido_tipos_analise_resumo[].class);
        return Arrays.asList(x);
    }

    /**
     * Sends the repetition ids as a JSON array and maps each returned element to AmostraMetodo.
     */
    public List<AmostraMetodo> fnc_amostrametodo_com_repeticao(List<Long> repeticao_ids)throws Exception{
        String body="{";
        body=body +"\"repeticao_ids\": "+repeticao_ids;
        body=body +"}";

        String result = get("GET","rpc/fnc_amostrametodo_com_repeticao",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        AmostraMetodo[] x = objectMapper.readValue(result, AmostraMetodo[].class);
        return Arrays.asList(x);
    }
    /**
     * Takes the creation time and description from a Repeticao_onedesk_resumo, such as those
     * returned by fnc_get_repeticoes_grupo. The time is formatted with
     * CampoData.dataToSQLStringCeresServerFuso, and both values are sent through jsonString, so a
     * null description becomes JSON null.
     */
    public List<Repeticao_onedesk> fnc_get_repeticao_onedesk(Repeticao_onedesk_resumo resumo, long analise_id)throws Exception{
        String criacao_ = CampoData.dataToSQLStringCeresServerFuso(resumo.getCriacao());
        String descricao_ = resumo.getDescricao();
        String body="{";
        body=body +"\"analise_id\": "+analise_id;
        body=body +",\"criacao_\": "+jsonString(criacao_);
        body=body +",\"descricao_\": "+jsonString(descricao_);
        body=body +"}";
        System.out.println("function fnc_get_repeticao_onedesk body: /n"+body);


        String result = get("GET","rpc/fnc_get_repeticao_onedesk",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        Repeticao_onedesk[] x = objectMapper.readValue(result, Repeticao_onedesk[].class);
        return Arrays.asList(x);
    }
    /**
     * Sends the group-package id as a bare number and returns the parameters as a fixed-size list.
     */
    public List<MetodoParametro> fnc_metodoparametro_do_grupopacote(long grupopacote_id)throws Exception{
        String body="{";
        body=body +"\"grupopacote_id\": "+grupopacote_id;
        body=body +"}";

        String result = get("GET","rpc/fnc_metodoparametro_do_grupopacote",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        MetodoParametro[] x = objectMapper.readValue(result, MetodoParametro[].class);
        return Arrays.asList(x);
    }
    private List<Repeticao_onedesk> fnc_repeticao_onedesk(long analise_id)throws Exception{
        String body="{";
        body=body +"\"analise_id\": "+analise_id;
        body=body +"}";

        String result = get("GET","rpc/fnc_repeticao_onedesk",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        Repeticao_onedesk[] x = objectMapper.readValue(result, Repeticao_onedesk[].class);
        return Arrays.asList(x);
    }
    /**
     * Returns null, not an empty list, when given null or no samples, so callers must check for
     * null. Otherwise it collects the sample ids in list order and sends them as a JSON array.
     */
    public List<Laudo> fnc_laudos_das_amostras(List<Amostra> amostras) throws Exception {
        if((amostras==null)||(amostras.isEmpty()))
            return null;
        List<Long> amostras_id = new ArrayList<>();
        for (Amostra amostra:amostras)
            amostras_id.add(amostra.getId());

        String body="{";
        body=body +"\"amostra_ids\": "+amostras_id;
        body=body +"}";

        String result = get("GET","rpc/fnc_laudos_das_amostras",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        Laudo[] x = objectMapper.readValue(result, Laudo[].class);
        return Arrays.asList(x);
    }
    /**
     * Both ids are sent as bare numbers, and the result is a fixed-size list of RotinaItem.
     */
    public List<RotinaItem> fnc_rotinaitens_por_amostra(long p_amostra,long p_metodo)throws Exception{
        String body="{";
        body=body +"\"p_amostra\": "+p_amostra;
        body=body +",\"p_metodo\": "+p_metodo;
        body=body +"}";

        String result = get("GET","rpc/fnc_rotinaitens_por_amostra",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        RotinaItem[] x = objectMapper.readValue(result, RotinaItem[].class);
        return Arrays.asList(x);
    }
    /**
     * Reads one date from the reply; Jackson's Date reader accepts either a numeric timestamp or
     * text, and text is parsed in GMT-3 here. The id is a Long, so null is written into the body
     * as null.
     */
    public Date fnc_atualiza_geracao_pedido(Long pedido_id)throws Exception{
        String body="{";
        body=body +"\"pedido_id\": "+pedido_id;
        body=body +"}";

        String result = get("GET","rpc/fnc_atualiza_geracao_pedido",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        Date x = objectMapper.readValue(result, Date.class);
        return x;
    }
    /**
     * For each entry that has a repetition, sets rotina_destino on the in-memory object and then
     * sends the whole object to the row with its id. Entries without a repetition are skipped.
     * Each entry is a separate request, so an exception midway leaves earlier rows updated and
     * later objects unchanged.
     */
    public void setAmostraMetodos_Repeticoes_Destino(List<AmostraMetodo> ams,long rotina_id) throws Exception{
        if (ams==null)
            return;
        for (AmostraMetodo am:ams) {
            if (am.getRepeticao_onedesk()!=null){
                Repeticao_onedesk rep = am.getRepeticao_onedesk();
                rep.setRotina_destino(rotina_id);
                updateObject(rep,"repeticao_onedesk?id=eq."+rep.getId());
            }
        }
    }

    /**
     * Extracts the time by slicing text, not by parsing JSON. It keeps what lies between the first
     * colon and the first closing brace and cuts at the last dot, dropping the fraction and
     * anything after it. It then turns T into a space and strips quotes, so
     * {"t":"YYYY-MM-DDThh:mm:ss.ffffff-03"} becomes YYYY-MM-DD hh:mm:ss.
     */
    public Date func_server_time() throws Exception {
        String data_json = get("GET","rpc/func_server_time",null,true);
        // The first colon is the one after the key, so the colons inside the time stay in the
        // slice.
        data_json = data_json.substring(data_json.indexOf(":")+1, data_json.indexOf("}")).trim();
        // The reply must contain a dot after the seconds: without one, lastIndexOf returns -1 and
        // substring throws StringIndexOutOfBoundsException. Any offset that follows the fraction
        // is discarded at this step.
        data_json = data_json.substring(0,data_json.lastIndexOf("."));
        data_json = data_json.replace("T"," ").replace("\"", "").trim();

        // SimpleDateFormat interprets the wall-clock text in the JVM's default time zone, unlike
        // the GMT-3 mappers used elsewhere in this class.
        SimpleDateFormat fData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        System.out.println(data_json);
        Date d = fData.parse(data_json);
        return d;
    }

    /**
     * Sends the sample ids as a JSON array, prints the body and unboxes the Boolean reply.
     */
    public boolean fnc_aprovar_pedidos(List<Long> p_idamostra)throws Exception{
        String body="{";
        body=body +"\"p_idamostra\": "+p_idamostra;
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        System.out.println(">>");
        System.out.println("rpc/fnc_aprovar_pedidos");
        System.out.println(body);
        System.out.println(">>");

        String seq_json = get("POST","rpc/fnc_aprovar_pedidos",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }

    /**
     * Mirror of fnc_aprovar_pedidos, posted to fnc_desaprovar_pedidos.
     */
    public boolean fnc_desaprovar_pedidos(List<Long> p_idamostra)throws Exception{
        String body="{";
        body=body +"\"p_idamostra\": "+p_idamostra;
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        System.out.println(">>");
        System.out.println("rpc/fnc_desaprovar_pedidos");
        System.out.println(body);
        System.out.println(">>");

        String seq_json = get("POST","rpc/fnc_desaprovar_pedidos",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }

    /**
     * Sends the package id as a bare number and the method ids as a JSON array, printing the body
     * first; the reply is ignored.
     */
    public void func_pecotepreco_add_metodos(long pacote_id,List<Long> metodos_incluir)throws Exception{
        String body="{";
        body=body +"\"pacote_id\": "+pacote_id;
        body=body +",\"metodos_incluir\": "+metodos_incluir;
        body=body +"}";

        System.out.println(">>");
        System.out.println("rpc/func_pecotepreco_add_metodos");
        System.out.println(body);
        System.out.println(">>");


        get("POST","rpc/func_pecotepreco_add_metodos",body,true);
    }
    /**
     * Same shape as the method above, adding package ids to a group, without the printout.
     */
    public void func_grupopacote_add_pacotes(long grupo_id,List<Long> pacotes_incluir)throws Exception{
        String body="{";
        body=body +"\"grupo_id\": "+grupo_id;
        body=body +",\"pacotes_incluir\": "+pacotes_incluir;
        body=body +"}";

        get("POST","rpc/func_grupopacote_add_pacotes",body,true);
    }

    /**
     * Sends the sample ids as an array and the order id as a number. The justification goes
     * through jsonString, so line breaks and quotes in the free text are escaped.
     */
    public void fnc_cancelar_amostras(List<Long> amostras_ids,long pedido_id,String justificativa_)throws Exception{
        String body="{";
        body=body +"\"amostras_ids\": "+amostras_ids;
        body=body +",\"pedido_id\": "+pedido_id;
        body=body +",\"justificativa_\": "+jsonString(justificativa_);
        body=body +"}";

        get("POST","rpc/fnc_cancelar_amostras",body,true);
    }

    /**
     * Lets Jackson produce a quoted, escaped JSON string literal: abc"d becomes "abc\"d", and null
     * becomes the bare literal null. A new mapper is built on each call.
     */
    private String jsonString(String valor) throws Exception{
        return new ObjectMapper().writeValueAsString(valor);
    }

    /**
     * Joins the elements with commas and wraps them in braces inside a quoted string with a space
     * on each side. [1, 2, 3] becomes  "{1,2,3}"  and an empty list becomes  "{}" . Elements use
     * toString, so a null element appears as null; a null list throws NullPointerException. The
     * text is not escaped, so it fits numeric elements.
     */
    private String toVetorString(List objs){
        String result="";
        for (Object obj:objs){
            if(!result.equals(""))
                result=result+",";
            result=result+obj;

        }
        result=" \"{"+result+"}\" ";
        return result;
    }

    /**
     * Saves edited fields in two ways. Fields whose view type is Curva_Calibracao, Solucao,
     * Equipamento, Produto or Constante are written whole, with one updateObject each. Any other
     * edited field with a non-null value is queued, and all queued fields go out together in one
     * fnc_campolancamento_update_valor call at the end.
     */
    public void salvarCampos(List<CampoLancamentoAnaliseParametro> campos)throws Exception{
        if (campos==null)
            return;
        List<Long> p_idam = new ArrayList<>();
        List<String> p_valor = new ArrayList<>();
        for (CampoLancamentoAnaliseParametro campo:campos){
            if (campo.isEditado()){
                // getView_tipo is read on every edited field, so it must be non-null there, or
                // equals throws NullPointerException.
                if ((campo.getView_tipo().equals("Curva_Calibracao"))||
                        (campo.getView_tipo().equals("Solucao"))||
                        (campo.getView_tipo().equals("Equipamento"))||
                        (campo.getView_tipo().equals("Produto")))
                    updateObject(campo,"campolancamento?id=eq."+campo.getId());
                else
                if (campo.getView_tipo().equals("Constante")) {
                    updateObject(campo,"campolancamento?id=eq."+campo.getId());
                }
                else
                    if (campo.getValor()!=null){
                        // Ids and values are appended together, so index i in both lists describes
                        // the same field.
                        p_idam.add(campo.getId());
                        p_valor.add(campo.getValor());
                    }
                // The flag is cleared as each field is handled, before the batched call. If that
                // call throws, the queued fields already read as not edited. Edited fields of
                // other types with a null value send nothing but still lose the flag.
                campo.setEditado(false);
            }
        }
        // No request is made when nothing was queued.
        if (p_idam.size()>0)
            fnc_campolancamento_update_valor(p_idam,p_valor);
    }

    /**
     * Issues one updateObject per edited sample and clears the flag only after its update returns.
     * If an update throws, that sample and all later ones keep their flag.
     */
    public void salvarAmostras(List<Amostra> amostras)throws Exception{
        if (amostras==null)
            return;
        for (Amostra amostra:amostras) {
            if (amostra.isEditado()){
                updateObject(amostra,"amostra?id=eq."+amostra.getId());
                amostra.setEditado(false);
            }
        }
    }
    /**
     * A null list is ignored, but an empty list still sends an empty array. The Boolean reply from
     * fnc_relacoes_add is discarded.
     */
    public void recriarRelacaoAmostras(List<Amostra> amostras,long analise) throws Exception {
        if (amostras==null)
            return;
        List<Long> amostras_id = new ArrayList<>();
        for (Amostra am:amostras) {
            amostras_id.add(am.getId());
        }
        fnc_relacoes_add(analise,amostras_id);
    }

    /**
     * Sends the budget id as a bare number; the reply is ignored.
     */
    public void fnc_update_valor_orcamento(long orcamento_id)throws Exception{
        String body="{";
        body=body +"\"orcamento_id\": "+orcamento_id;
        body=body +"}";

        get("POST","rpc/fnc_update_valor_orcamento",body,true);
    }

    /**
     * Sends the configuration id as a bare number and unboxes the Boolean reply.
     */
    public boolean fnc_exclui_parametro(long campoconfiguracao_id) throws Exception{
        String body="{" +
                "\"campoconfiguracao_id\": "+campoconfiguracao_id +
                "}";
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_exclui_parametro",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }

    /**
     * First lists the routine's items through view_rotinaitem. If any item has an approval date,
     * it throws an exception telling the user to disapprove the methods and try again, before any
     * delete request. Only when none is approved does it post the id, user and admin name.
     */
    public void fnc_deletar_rotina(long p_rotina_id,String p_usuario,String p_admin)throws Exception{
        // The order clause only sets the listing order; the approval check below visits every item
        // regardless.
        List<RotinaItem> ris = Arrays.asList(listObject(RotinaItem[].class,"view_rotinaitem?rotina=eq."+p_rotina_id+"&order=view_metodo_ordem,view_metodo_nome"));
        for (RotinaItem ri:ris) {
            if (ri.getData_aprovacao()!=null)
                throw new Exception("A Rotina não pode ser cancelada existem métodos já aprovados!\nDesaprove todos os métodos e tente novamente.");
        }
        String body="{";
        body=body +"\"p_rotina_id\": "+p_rotina_id;
        body=body +",\"p_usuario\": "+jsonString(p_usuario);
        body=body +",\"p_admin\": "+jsonString(p_admin);
        body=body +"}";

        System.out.println(">>");
        System.out.println("rpc/fnc_deletar_rotina");
        System.out.println(body);
        System.out.println(">>");

        get("POST","rpc/fnc_deletar_rotina",body,true);
    }


    public void fnc_rotina_calculos_add(long rotina_id)throws Exception{
        String body="{";
        body=body +"\"rotina_id\": "+rotina_id;
        body=body +"}";

        get("POST","rpc/fnc_rotina_calculos_add",body,true);
    }
    public void func_limpar_campoconfiguracaoparametro(long campoconfigura_id)throws Exception{
        String body="{";
        body=body +"\"campoconfigura_id\": "+campoconfigura_id;
        body=body +"}";

        get("POST","rpc/func_limpar_campoconfiguracaoparametro",body,true);
    }

    /**
     * Posts the order id and writes the returned date straight into the Pedido passed in. This
     * mapper is a plain ObjectMapper, so text dates without an offset are read in Jackson's
     * default UTC zone, not GMT-3. A null pedido throws before any request.
     */
    public void fnc_pedido_atualizar_previsao(Pedido pedido)throws Exception{
        String body="{";
        body=body +"\"pedido_id\": "+pedido.getId();
        body=body +"}";
        String seq_json = get("POST","rpc/fnc_pedido_atualizar_previsao",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        Date d = objectMapper.readValue(seq_json, Date.class);
        pedido.setPrevisao(d);
    }

    public void fnc_atualizar_aprovacao_rotina(long rotina_id)throws Exception{
        String body="{";
        body=body +"\"rotina_id\": "+rotina_id;
        body=body +"}";

        get("POST","rpc/fnc_atualizar_aprovacao_rotina",body,true);
    }

    /**
     * Sends both ids as bare numbers and ignores the reply.
     */
    public void fnc_laudo_campos_add(long p_laudo,long p_idanalise)throws Exception{
        String body="{";
        body=body +"\"p_laudo\": "+p_laudo;
        body=body +",\"p_idanalise\": "+p_idanalise;
        body=body +"}";
        get("POST","rpc/fnc_laudo_campos_add",body,true);
    }

    /**
     * Sends both ids as bare numbers and returns the validators as a fixed-size list.
     */
    public List<Validador_grupopacotenivel> fnc_validador_grupopacotenivel(long amostra_id,long grupopacote_id)throws Exception{
        String body="{";
        body=body +"\"amostra_id\": "+amostra_id;
        body=body +",\"grupopacote_id\": "+grupopacote_id;
        body=body +"}";

        String result = get("GET","rpc/fnc_validador_grupopacotenivel",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        Validador_grupopacotenivel[] x = objectMapper.readValue(result, Validador_grupopacotenivel[].class);
        return Arrays.asList(x);
    }

    // Retorna o primeiro grupopacote da amostra, ou null se não houver
    public GrupoPacote fnc_grupopacote2amostra(long amostra_id) throws Exception{
        // Only element 0 is kept, so when several group packages come back, the choice follows the
        // order of the server's reply.
        String body="{";
        body=body +"\"amostra_id\": "+amostra_id;
        body=body +"}";

        String result = get("GET","rpc/fnc_grupopacote2amostra",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        GrupoPacote[] x = objectMapper.readValue(result, GrupoPacote[].class);
        List<GrupoPacote> ls=Arrays.asList(x);
        if ((ls!=null)&&(!ls.isEmpty()))
            return ls.get(0);
        return null;
    }

    /**
     * An empty result is replaced by a new ArrayList, so empty results are mutable while non-empty
     * ones are fixed-size views of the array.
     */
    public List<Repeticao_onedesk_resumo> fnc_get_repeticoes_grupo(long id_analise) throws Exception{
        String body="{";
        body=body +"\"id_analise\": "+id_analise;
        body=body +"}";

        String result = get("GET","rpc/fnc_get_repeticoes_grupo",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        Repeticao_onedesk_resumo[] x = objectMapper.readValue(result, Repeticao_onedesk_resumo[].class);
        List<Repeticao_onedesk_resumo> ls=Arrays.asList(x);
        if ((ls!=null)&&(!ls.isEmpty()))
            return ls;
        return new ArrayList<>();
    }
    /**
     * Same empty-result handling as fnc_get_repeticoes_grupo: a fixed-size view when rows exist,
     * otherwise a new ArrayList.
     */
    public List<LaudoDataAmostra> fnc_get_laudodataamostra_by_pedido(long pedido_id) throws Exception{
        String body="{";
        body=body +"\"pedido_id\": "+pedido_id;
        body=body +"}";

        String result = get("GET","rpc/fnc_get_laudodataamostra_by_pedido",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        LaudoDataAmostra[] x = objectMapper.readValue(result, LaudoDataAmostra[].class);
        List<LaudoDataAmostra> ls=Arrays.asList(x);
        if ((ls!=null)&&(!ls.isEmpty()))
            return ls;
        return new ArrayList<>();
    }

    /**
     * Posts the report id and ignores the reply.
     */
    public void fnc_cancelar_laudo(long laudo_id) throws Exception{
        String body="{";
        body=body +"\"laudo_id\": "+laudo_id;
        body=body +"}";

        get("POST","rpc/fnc_cancelar_laudo",body,true);
    }
    // Gera um novo laudo substituto e retorna o seu id
    public long fnc_substituir_laudo(long laudo_antigo_id) throws Exception{
        // The new id is read as a JSON number; a null reply throws NullPointerException when
        // unboxed on return.
        String body="{";
        body=body +"\"laudo_antigo_id\": "+laudo_antigo_id;
        body=body +"}";
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_substituir_laudo",body,true);

        Long id = objectMapper.readValue(seq_json, Long.class);
        return id;
    }
    /**
     * Sends the stock id as a bare number; the reply is ignored.
     */
    public void fnc_atualizar_saldo(long estoque_id) throws Exception{
        String body="{";
        body=body +"\"estoque_id\": "+estoque_id;
        body=body +"}";
        get("POST","rpc/fnc_atualizar_saldo",body,true);
    }
    /**
     * Sends both stock ids as bare numbers so the server can update the origin and the
     * destination.
     */
    public void fnc_atualizar_saldo_transferencia(long origem_id,long destino_id) throws Exception{
        String body="{";
        body=body +"\"origem_id\": "+origem_id;
        body=body +",\"destino_id\": "+destino_id;
        body=body +"}";
        get("POST","rpc/fnc_atualizar_saldo_transferencia",body,true);
    }
    /**
     * Collects the product ids in list order and sends them with the configuration id, which is
     * quoted. A null list sends nothing, while an empty list sends []. The equipment and solution
     * variants below follow the same shape under their own keys.
     */
    public void func_atualizar_campo_configuracao_produtos(List<Produto> produtos, long campoconfiguracao_id)throws Exception{
        if (produtos==null)
            return;
        List<Long> produtos_id = new ArrayList<>();
        for (Produto produto:produtos) {
            produtos_id.add(produto.getId());
        }

        String body="{";
        body=body +"\"p_campoconfiguracao_id\": \""+campoconfiguracao_id+"\"";
        body=body +",\"p_produto_ids\": "+produtos_id;
        body=body +"}";

        get("POST","rpc/func_atualizar_campo_configuracao_produtos",body,true);
    }
    /**
     * Same shape as the product variant, with p_equipamento_ids.
     */
    public void func_atualizar_campo_configuracao_equipamentos(List<Equipamento> equipamentos, long campoconfiguracao_id)throws Exception{
        if (equipamentos==null)
            return;
        List<Long> equipamentos_id = new ArrayList<>();
        for (Equipamento equipamento:equipamentos) {
            equipamentos_id.add(equipamento.getId());
        }

        String body="{";
        body=body +"\"p_campoconfiguracao_id\": \""+campoconfiguracao_id+"\"";
        body=body +",\"p_equipamento_ids\": "+equipamentos_id;
        body=body +"}";

        get("POST","rpc/func_atualizar_campo_configuracao_equipamentos",body,true);
    }
    /**
     * Same shape as the product variant, with p_solucao_ids.
     */
    public void func_atualizar_campo_configuracao_solucoes(List<SolucaoTipo> solucoes, long campoconfiguracao_id)throws Exception{
        if (solucoes==null)
            return;
        List<Long> solucoes_id = new ArrayList<>();
        for (SolucaoTipo solucao:solucoes) {
            solucoes_id.add(solucao.getId());
        }

        String body="{";
        body=body +"\"p_campoconfiguracao_id\": \""+campoconfiguracao_id+"\"";
        body=body +",\"p_solucao_ids\": "+solucoes_id;
        body=body +"}";

        get("POST","rpc/func_atualizar_campo_configuracao_solucoes",body,true);
    }

    /**
     * Skips the call for null or empty lists. The server replies with a message string, and any
     * reply other than exactly "Amostra(s) excluída(s)" is thrown as an Exception carrying that
     * text. A JSON null reply throws NullPointerException at equals.
     */
    public void fnc_exclui_amostra_log(List<Amostra> amostras,String p_login,String p_admin) throws Exception{
        if ((amostras==null)||(amostras.isEmpty()))
            return;
        List<Long> p_idamostra = new ArrayList<>();
        for (Amostra amostra:amostras) {
            p_idamostra.add(amostra.getId());
        }

        String body="{";
        body=body +"\"p_idamostra\": "+p_idamostra;
        body=body +",\"p_login\": "+jsonString(p_login);
        body=body +",\"p_admin\": "+jsonString(p_admin);
        body=body +"}";

        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_exclui_amostra_log",body,true);
        String s = objectMapper.readValue(seq_json, String.class);
        if (!s.equals("Amostra(s) excluída(s)"))
            throw new Exception(s);

    }

    /**
     * A JSON null reply yields an empty list here, instead of the NullPointerException
     * Arrays.asList would throw. The id is a Long, so null is written into the body as null.
     */
    public List<Talhao> fnc_talhoes_por_laudo(Long id_laudo) throws Exception{
        String body="{";
        body=body +"\"id_laudo\": "+id_laudo;
        body=body +"}";

        String result = get("GET","rpc/fnc_talhoes_por_laudo",body,true);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"),Locale.US));
        Talhao[] x = objectMapper.readValue(result, Talhao[].class);
        if (x==null)
            return new ArrayList<>();
        return Arrays.asList(x);
    }

    /**
     * Sends the solution type id as a bare number; the reply is ignored.
     */
    public void fnc_criar_concentracao_solucao(long p_solucaotipo) throws Exception{
        String body="{";
        body=body +"\"p_solucaotipo\": "+p_solucaotipo;
        body=body +"}";
        get("POST","rpc/fnc_criar_concentracao_solucao",body,true);
    }
    /**
     * Sends both ids as quoted strings and unboxes the Boolean reply, which throws
     * NullPointerException if the reply is null.
     */
    public boolean fnc_solucaolancamento_add(long p_idsolucao,long p_idsolucaotipo) throws Exception{
        String body="{" +
                "\"p_idsolucao\": \""+p_idsolucao+"\"" +
                ",\"p_idsolucaotipo\": \""+p_idsolucaotipo+"\"" +
                "}";
        ObjectMapper objectMapper = new ObjectMapper();
        String seq_json = get("POST","rpc/fnc_solucaolancamento_add",body,true);
        Boolean b = objectMapper.readValue(seq_json, Boolean.class);
        return b;
    }
}
