/*
 * Holds a metodo record: the flags acreditado and ativo, capacity type and value, lq, duplicate
 * count, prazo, ordem, reference texts and nullable links to a determinacao and a pacotepreco,
 * plus view_ fields naming the determinacao and analise. equals and hashCode both come from id,
 * and toString shows descricao. Jackson serializes it under the "insert_update_filter" filter,
 * which the writing mapper must register.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class Metodo implements Serializable {

    /**
     * Primitive numeric fields default to 0 and booleans to false when the source omits them;
     * determinacao and pacotepreco are boxed and stay null instead.
     */
    private long id;
    private boolean acreditado;
    private String analista;
    private boolean ativo;
    private int capacidadetipo;
    private int capacidadevalor;
    private String descricao;
    /**
     * lq is a float, so a decimal value such as 0.1 is held only approximately.
     */
    private float lq;
    private int numeroduplicatas;
    private String pop;
    /**
     * referencia_old and referencia are separate texts, and neither setter touches the other.
     */
    private String referencia_old;
    private Long determinacao;
    private Long pacotepreco;
    private int prazo;
    /**
     * ordem is stored exactly as given; nothing in this class sorts or checks by it.
     */
    private int ordem;
    private String referencia;

    //view
    private String view_determinacao_nome;
    /**
     * view_analise is a primitive long id, so it reads as 0 when no analise is supplied.
     */
    private long view_analise;
    private String view_analise_nome;

    public Metodo() {

    }

    @Override
    public boolean equals(Object o) {
        // A null or other-typed argument makes the cast or getId() throw; the exception is
        // swallowed and the method returns false.
        try {
            Metodo t = (Metodo) o;
            return t.getId() == getId();
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is derived from id only, matching equals: id 7 gives 7, so equal ids land in
        // the same hash bucket.
        return Long.hashCode(getId());
    }

    @Override
    public String toString() {
        // Returns descricao unchanged, so an unset descricao makes toString return null rather
        // than a string.
        return getDescricao();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isAcreditado() {
        return acreditado;
    }

    public void setAcreditado(boolean acreditado) {
        this.acreditado = acreditado;
    }

    public String getAnalista() {
        return analista;
    }

    public void setAnalista(String analista) {
        this.analista = analista;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public int getCapacidadetipo() {
        return capacidadetipo;
    }

    public void setCapacidadetipo(int capacidadetipo) {
        this.capacidadetipo = capacidadetipo;
    }

    public int getCapacidadevalor() {
        return capacidadevalor;
    }

    public void setCapacidadevalor(int capacidadevalor) {
        this.capacidadevalor = capacidadevalor;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public float getLq() {
        return lq;
    }

    public void setLq(float lq) {
        this.lq = lq;
    }

    public int getNumeroduplicatas() {
        return numeroduplicatas;
    }

    public void setNumeroduplicatas(int numeroduplicatas) {
        this.numeroduplicatas = numeroduplicatas;
    }

    public String getPop() {
        return pop;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public String getReferencia_old() {
        return referencia_old;
    }

    public void setReferencia_old(String referencia_old) {
        this.referencia_old = referencia_old;
    }

    public Long getDeterminacao() {
        return determinacao;
    }

    public void setDeterminacao(Long determinacao) {
        this.determinacao = determinacao;
    }

    public Long getPacotepreco() {
        return pacotepreco;
    }

    public void setPacotepreco(Long pacotepreco) {
        this.pacotepreco = pacotepreco;
    }

    public int getPrazo() {
        return prazo;
    }

    public void setPrazo(int prazo) {
        this.prazo = prazo;
    }

    public int getOrdem() {
        return ordem;
    }

    public void setOrdem(int ordem) {
        this.ordem = ordem;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getView_determinacao_nome() {
        return view_determinacao_nome;
    }

    public void setView_determinacao_nome(String view_determinacao_nome) {
        this.view_determinacao_nome = view_determinacao_nome;
    }

    public long getView_analise() {
        return view_analise;
    }

    public void setView_analise(long view_analise) {
        this.view_analise = view_analise;
    }

    public String getView_analise_nome() {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome) {
        this.view_analise_nome = view_analise_nome;
    }

}
