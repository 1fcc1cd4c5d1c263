/*
 * Represents one link between an amostra and a rotina, keyed by both ids, and its static helpers
 * turn these links into query strings for DAO_LAB. Each lookup takes two round trips. First the
 * link rows are listed from view_amostra_rotina, filtered by one id. Then their other ids are
 * folded into an or=(id.eq.…) filter on view_rotina or view_amostra, ordered by numero,ano. The
 * returned lists come from Arrays.asList and are fixed-size, except for the empty ArrayList
 * fallbacks.
 */
package gardelia.analise;

import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Amostra_rotina implements Serializable {

    private long amostra_id;
    private long rotina_id;
    /**
     * toString returns this value, so lists of links display this text.
     */
    private String amostra_numero_ano;
    private String rotina_numero_ano;

    private String amostra_numero;
    private String amostra_ano;
    private String amostra_descricao;

    @Override
    public boolean equals(Object o) {
        // Both amostra_id and rotina_id must match. A null argument or an object of another class
        // throws inside the try and gives false.
        try {
            Amostra_rotina tmp = (Amostra_rotina) o;
            return tmp.getAmostra_id() == this.getAmostra_id() && tmp.getRotina_id() == this.getRotina_id();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return this.amostra_numero_ano;
    }

    /**
     * Callers get a fixed-size list, so calling add or remove on it throws
     * UnsupportedOperationException. Any DAO failure propagates to the caller.
     */
    public static List<Rotina> getRotinas4Amostra(long amostra_id, DAO_LAB dao) throws Exception {
        String query = getRotinas4Amostra_SQL(amostra_id, dao);
        List<Rotina> rotinas = Arrays.asList(dao.listObjectLight(Rotina[].class, query));
        return rotinas;
    }

    public static String getRotinas4Amostra_SQL(long amostra_id, DAO_LAB dao) throws Exception {

        Amostra_rotina[] amostras_rotina = dao.listObject(Amostra_rotina[].class, "view_amostra_rotina?amostra_id=eq." + amostra_id);

        String where = "";
        if (amostras_rotina == null || amostras_rotina.length == 0) {
            // se não tem rotinas, devolve um comando que, certamente, não vai trazer nada
            return "view_rotina?id=eq.0&order=numero,ano";
        }

        // Each link adds one id.eq term, separated by commas, and duplicates are kept: rotina ids
        // 4 and 9 give view_rotina?or=(id.eq.4,id.eq.9)&order=numero,ano.
        for (Amostra_rotina x : amostras_rotina) {
            if (!where.equals("")) {
                where += ",";
            }
            where += "id.eq." + x.getRotina_id();
        }
        return "view_rotina?or=(" + where + ")&order=numero,ano";
    }

    public static List<Amostra> getAmostra4Rotina(long rotina_id, DAO_LAB dao) {
        // Any exception, whether from building the query or from fetching, is swallowed and
        // replaced by an empty mutable list. Callers therefore cannot tell a failure apart from
        // having no amostras.
        try {
            String query = getAmostra4Rotina_SQL(rotina_id, dao);
            List<Amostra> amostras = Arrays.asList(dao.listObjectLight(Amostra[].class, query));
            return amostras;

        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static List<Amostra> getAmostra4Rotina(int ano, long numero, DAO_LAB dao) throws Exception {
        List<Amostra> amostras = new ArrayList<>();

        // Finds the rotina by numero and ano and uses only the first match; when none matches, the
        // empty ArrayList created above is returned. Exceptions from this lookup propagate, while
        // failures inside the id-based overload do not.
        List<Rotina> rotina = Arrays.asList(dao.listObject(Rotina[].class, "view_rotina?numero=eq." + numero + "&ano=eq." + ano));
        if (rotina != null && !rotina.isEmpty()) {
            amostras = getAmostra4Rotina(rotina.get(0).getId(), dao);
        }
        return amostras;
    }

    public static String getAmostra4Rotina_SQL(long rotina_id, DAO_LAB dao) throws Exception {

        Amostra_rotina[] amostras_rotina = dao.listObject(Amostra_rotina[].class, "view_amostra_rotina?rotina_id=eq." + rotina_id);
        String where = "";
        if (amostras_rotina == null || amostras_rotina.length == 0) {
            return "view_amostra?id=eq.0&order=numero,ano";
        }
        // Amostra ids 3 and 5 give view_amostra?or=(id.eq.3,id.eq.5)&order=numero,ano.
        for (Amostra_rotina x : amostras_rotina) {
            if (!where.equals("")) {
                where += ",";
            }
            where += "id.eq." + x.getAmostra_id();
        }
        return "view_amostra?or=(" + where + ")&order=numero,ano";
    }

    public long getAmostra_id() {
        return amostra_id;
    }

    public void setAmostra_id(long amostra_id) {
        this.amostra_id = amostra_id;
    }

    public long getRotina_id() {
        return rotina_id;
    }

    public void setRotina_id(long rotina_id) {
        this.rotina_id = rotina_id;
    }

    public String getAmostra_numero_ano() {
        return amostra_numero_ano;
    }

    public void setAmostra_numero_ano(String amostra_numero_ano) {
        this.amostra_numero_ano = amostra_numero_ano;
    }

    public String getRotina_numero_ano() {
        return rotina_numero_ano;
    }

    public void setRotina_numero_ano(String rotina_numero_ano) {
        this.rotina_numero_ano = rotina_numero_ano;
    }

    public String getAmostra_numero() {
        return amostra_numero;
    }

    public void setAmostra_numero(String amostra_numero) {
        this.amostra_numero = amostra_numero;
    }

    public String getAmostra_ano() {
        return amostra_ano;
    }

    public void setAmostra_ano(String amostra_ano) {
        this.amostra_ano = amostra_ano;
    }

    public String getAmostra_descricao() {
        return amostra_descricao;
    }

    public void setAmostra_descricao(String amostra_descricao) {
        this.amostra_descricao = amostra_descricao;
    }
}
