/*
 * Holds one soil-analysis result as a bean that Jackson maps to and from JSON: identity and
 * tracking fields (id, pedidoid, talhao, numerolab, three dates) plus one nullable Double per
 * measured value. The constructor fills a label map keyed by the field names, so a property name
 * can be turned into a display label with its unit. The label map and opcoes_amostra are marked
 * @JsonIgnore and never travel in JSON. Every other property is serialized through the property
 * filter registered as insert_update_filter. Equality depends on the id alone.
 */
package gardelia.dataceres;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * Jackson resolves this filter id through the mapper's FilterProvider when it writes the object,
 * and by default writing fails if no filter with this id is registered. Keep the id in step with
 * whatever code registers the filter.
 */
@JsonFilter("insert_update_filter")
public class ResultadoSolo {
    /**
     * Kept out of JSON in both directions, so the labels never come from the server. The
     * constructor rebuilds them on every instance, including the ones Jackson creates through the
     * no-arg constructor while reading.
     */
    @JsonIgnore
    private HashMap desc = new HashMap();
    /**
     * This is the only input to equals, so a record whose id is null is equal to no other record.
     */
    private String id;
    private String descricao;
    private String profundidade;
    private String talhao;
    private String numerolab;
    /**
     * All three Date fields are read and written with the mapper's own date settings; nothing in
     * this class fixes their format or time zone.
     */
    private Date enviado;
    private String pedidoid;
    private Date atualizadoem;
    private Date criadoem;
    /**
     * Measured values are boxed Doubles so that a missing result stays null instead of reading as
     * 0.0. Callers must check for null before unboxing, or they get a NullPointerException.
     */
    private Double ph_agua;
    private Double ph_cacl;
    private Double ph_kcl;
    private Double ph_smp;
    private Double ca;
    private Double mg;
    private Double al;
    private Double h_al;
    private Double k;
    /**
     * sb, ctc, v, m and the _ctc ratios are stored exactly as received; this class computes none
     * of them from ca, mg, k or h_al.
     */
    private Double sb;
    private Double ctc;
    private Double v;
    private Double m;
    private Double ca_ctc;
    private Double mg_ctc;
    private Double k_ctc;
    private Double h_al_ctc;
    private Double k_mg;
    private Double p_res;
    private Double p_rem;
    private Double p_meh;
    private Double p_total;
    private Double s;
    private Double b;
    private Double cu_meh;
    private Double cu_dtpa;
    private Double fe_meh;
    private Double fe_dtpa;
    /**
     * mn_dtpa and mn_meh have no entry in the label map, so looking up either name in getDesc()
     * returns null.
     */
    private Double mn_dtpa;
    private Double mn_meh;
    private Double zn_meh;
    private Double zn_dtpa;
    private Double na;
    private Double argila;
    private Double silte;
    private Double areia_fina;
    private Double areia_grossa;
    /**
     * Stored as its own value; nothing here adds areia_fina and areia_grossa together to produce
     * it.
     */
    private Double areia_total;
    private Double mat_org;
    private Double carb_org;
    /**
     * Ignored by Jackson, so this value is neither sent in nor filled from JSON and exists only on
     * the in-memory object.
     */
    @JsonIgnore
    private String opcoes_amostra;

    public String verificaInsert() throws Exception {
        return null;
    }

    public String verificaUpdate() throws Exception {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Any failure counts as not equal: a null argument or one of another class throws inside
        // the try and returns false, and so does an argument whose id is null. Example: ids "A"
        // and "A" give true, while ids "A" and null give false in either order.
        try {
            ResultadoSolo tmp = (ResultadoSolo) o;
            return tmp.getId().equals(getId());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }

    @Override
    public String toString() {
        // Returns the same fixed text for every instance, so it cannot tell records apart when
        // they are shown in a list or a log.
        return "DataCeres Solo";
    }

    /**
     * Keys match the property names Jackson derives from the getters (getPh_agua gives ph_agua),
     * so a name read from the JSON maps straight to its label. A new measured field gets no label
     * unless a matching put is added here.
     */
    public ResultadoSolo() {
        desc.put("ph_agua", "pH Água");
        desc.put("ph_cacl", "pH Cacl2");
        desc.put("ph_smp", "pH SMP");
        desc.put("ph_kcl", "pH Kcl");

        desc.put("ca", "Ca cmolc");
        desc.put("mg", "Mg cmolc");
        desc.put("al", "Al cmolc");
        desc.put("h_al", "H+Al cmolc");
        desc.put("k", "K cmolc");
        desc.put("sb", "SB cmolc");
        desc.put("ctc", "CTC cmolc");
        desc.put("v", "V %");
        desc.put("m", "m %");

        desc.put("ca_ctc", "Ca/CTC");
        desc.put("mg_ctc", "Mg/CTC");
        desc.put("k_ctc", "K/CTC");
        desc.put("h_al_ctc", "H+Al/CTC");
        desc.put("k_mg", "K mg/dm3");

        desc.put("p_res", "P Resina mg/dm3");

        desc.put("p_rem", "P Remanescente mg/dm3");

        desc.put("p_meh", "P mehlich mg/dm3");
        desc.put("p_total", "P Total mg/dm3");
        desc.put("s", "S mg/dm3");
        desc.put("b", "B mg/dm3");
        desc.put("cu_meh", "Cu mehlich mg/dm3");
        desc.put("cu_dtpa", "Cu DTPA mg/dm3");
        desc.put("fe_meh", "Fe mehlich mg/dm3");
        desc.put("fe_dtpa", "Fe DTPA mg/dm3");

        desc.put("zn_meh", "Zn mehlich mg/dm3");
        desc.put("zn_dtpa", "Zn DTPA mg/dm3");

        desc.put("na", "Na cmolc");

        desc.put("argila", "Argila g/Kg");
        desc.put("silte", "Silte g/Kg");
        desc.put("areia_fina", "Areia Fina g/Kg");
        desc.put("areia_grossa", "Areia Grossa g/Kg");
        desc.put("areia_total", "Areia Total g/Kg");

        desc.put("mat_org", "Matéria Orgânica dag/Kg");
        desc.put("carb_org", "Carbono Orgânico dag/Kg");

    }

    /**
     * Returns the live map, not a copy, so a caller's put or remove changes the labels that this
     * instance reports from then on.
     */
    public HashMap getDesc() {
        return desc;
    }

    /**
     * Replaces the whole label map; passing null makes every later getDesc() call return null.
     */
    public void setDesc(HashMap desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getTalhao() {
        return talhao;
    }

    public void setTalhao(String talhao) {
        this.talhao = talhao;
    }

    public String getNumerolab() {
        return numerolab;
    }

    public void setNumerolab(String numerolab) {
        this.numerolab = numerolab;
    }

    public Date getEnviado() {
        return enviado;
    }

    public void setEnviado(Date enviado) {
        this.enviado = enviado;
    }

    public String getPedidoid() {
        return pedidoid;
    }

    public void setPedidoid(String pedidoid) {
        this.pedidoid = pedidoid;
    }

    public Date getAtualizadoem() {
        return atualizadoem;
    }

    public void setAtualizadoem(Date atualizadoem) {
        this.atualizadoem = atualizadoem;
    }

    public Date getCriadoem() {
        return criadoem;
    }

    public void setCriadoem(Date criadoem) {
        this.criadoem = criadoem;
    }

    public Double getPh_agua() {
        return ph_agua;
    }

    public void setPh_agua(Double ph_agua) {
        this.ph_agua = ph_agua;
    }

    public Double getPh_cacl() {
        return ph_cacl;
    }

    public void setPh_cacl(Double ph_cacl) {
        this.ph_cacl = ph_cacl;
    }

    public Double getPh_kcl() {
        return ph_kcl;
    }

    public void setPh_kcl(Double ph_kcl) {
        this.ph_kcl = ph_kcl;
    }

    public Double getCa() {
        return ca;
    }

    public void setCa(Double ca) {
        this.ca = ca;
    }

    public Double getMg() {
        return mg;
    }

    public void setMg(Double mg) {
        this.mg = mg;
    }

    public Double getAl() {
        return al;
    }

    public void setAl(Double al) {
        this.al = al;
    }

    public Double getH_al() {
        return h_al;
    }

    public void setH_al(Double h_al) {
        this.h_al = h_al;
    }

    public Double getK() {
        return k;
    }

    public void setK(Double k) {
        this.k = k;
    }

    public Double getSb() {
        return sb;
    }

    public void setSb(Double sb) {
        this.sb = sb;
    }

    public Double getCtc() {
        return ctc;
    }

    public void setCtc(Double ctc) {
        this.ctc = ctc;
    }

    public Double getV() {
        return v;
    }

    public void setV(Double v) {
        this.v = v;
    }

    public Double getM() {
        return m;
    }

    public void setM(Double m) {
        this.m = m;
    }

    public Double getCa_ctc() {
        return ca_ctc;
    }

    public void setCa_ctc(Double ca_ctc) {
        this.ca_ctc = ca_ctc;
    }

    public Double getMg_ctc() {
        return mg_ctc;
    }

    public void setMg_ctc(Double mg_ctc) {
        this.mg_ctc = mg_ctc;
    }

    public Double getK_ctc() {
        return k_ctc;
    }

    public void setK_ctc(Double k_ctc) {
        this.k_ctc = k_ctc;
    }

    public Double getH_al_ctc() {
        return h_al_ctc;
    }

    public void setH_al_ctc(Double h_al_ctc) {
        this.h_al_ctc = h_al_ctc;
    }

    public Double getK_mg() {
        return k_mg;
    }

    public void setK_mg(Double k_mg) {
        this.k_mg = k_mg;
    }

    public Double getP_res() {
        return p_res;
    }

    public void setP_res(Double p_res) {
        this.p_res = p_res;
    }

    public Double getP_rem() {
        return p_rem;
    }

    public void setP_rem(Double p_rem) {
        this.p_rem = p_rem;
    }

    public Double getP_meh() {
        return p_meh;
    }

    public void setP_meh(Double p_meh) {
        this.p_meh = p_meh;
    }

    public Double getP_total() {
        return p_total;
    }

    public void setP_total(Double p_total) {
        this.p_total = p_total;
    }

    public Double getS() {
        return s;
    }

    public void setS(Double s) {
        this.s = s;
    }

    public Double getB() {
        return b;
    }

    public void setB(Double b) {
        this.b = b;
    }

    public Double getCu_meh() {
        return cu_meh;
    }

    public void setCu_meh(Double cu_meh) {
        this.cu_meh = cu_meh;
    }

    public Double getCu_dtpa() {
        return cu_dtpa;
    }

    public void setCu_dtpa(Double cu_dtpa) {
        this.cu_dtpa = cu_dtpa;
    }

    public Double getFe_meh() {
        return fe_meh;
    }

    public void setFe_meh(Double fe_meh) {
        this.fe_meh = fe_meh;
    }

    public Double getFe_dtpa() {
        return fe_dtpa;
    }

    public void setFe_dtpa(Double fe_dtpa) {
        this.fe_dtpa = fe_dtpa;
    }

    public Double getZn_meh() {
        return zn_meh;
    }

    public void setZn_meh(Double zn_meh) {
        this.zn_meh = zn_meh;
    }

    public Double getZn_dtpa() {
        return zn_dtpa;
    }

    public void setZn_dtpa(Double zn_dtpa) {
        this.zn_dtpa = zn_dtpa;
    }

    public Double getNa() {
        return na;
    }

    public void setNa(Double na) {
        this.na = na;
    }

    public Double getArgila() {
        return argila;
    }

    public void setArgila(Double argila) {
        this.argila = argila;
    }

    public Double getSilte() {
        return silte;
    }

    public void setSilte(Double silte) {
        this.silte = silte;
    }

    public Double getAreia_fina() {
        return areia_fina;
    }

    public void setAreia_fina(Double areia_fina) {
        this.areia_fina = areia_fina;
    }

    public Double getAreia_grossa() {
        return areia_grossa;
    }

    public void setAreia_grossa(Double areia_grossa) {
        this.areia_grossa = areia_grossa;
    }

    public Double getAreia_total() {
        return areia_total;
    }

    public void setAreia_total(Double areia_total) {
        this.areia_total = areia_total;
    }

    public Double getMat_org() {
        return mat_org;
    }

    public void setMat_org(Double mat_org) {
        this.mat_org = mat_org;
    }

    public Double getCarb_org() {
        return carb_org;
    }

    public void setCarb_org(Double carb_org) {
        this.carb_org = carb_org;
    }

    public Double getMn_dtpa() {
        return mn_dtpa;
    }

    public void setMn_dtpa(Double mn_dtpa) {
        this.mn_dtpa = mn_dtpa;
    }

    public Double getMn_meh() {
        return mn_meh;
    }

    public void setMn_meh(Double mn_meh) {
        this.mn_meh = mn_meh;
    }

    public Double getPh_smp() {
        return ph_smp;
    }

    public void setPh_smp(Double ph_smp) {
        this.ph_smp = ph_smp;
    }

    /**
     * Depth is kept as free text, not as a number, so no unit or range is checked here.
     */
    public String getProfundidade() {
        return profundidade;
    }

    public void setProfundidade(String profundidade) {
        this.profundidade = profundidade;
    }

    public String getOpcoes_amostra() {
        return opcoes_amostra;
    }

    public void setOpcoes_amostra(String opcoes_amostra) {
        this.opcoes_amostra = opcoes_amostra;
    }
}
