/*
 * Represents a solution record with its own fields plus copies of its type's properties under
 * view_solucaotipo_ names. verificaInsert checks the one required reference before insertion, and
 * equals and hashCode both rest on id alone, so the two agree inside hash-based collections.
 * toString builds a numero/ano label only once a positive number exists.
 */
package gardelia.solucoes;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

/**
 * Serialization is limited by the property filter registered under insert_update_filter, so the
 * filter's setup decides which fields reach JSON.
 */
@JsonFilter("insert_update_filter")
public class Solucao implements Serializable {

    /**
     * Four int codes numbered 0 to 3 in declaration order; they are not declared final.
     */
    public static int EM_USO = 0, TERMINO = 1, VENCIDO = 2, PERDA = 3;

    private long   id;
    /**
     * This is a boxed Long, so it can stay null, and verificaInsert tests exactly that case.
     */
    private Long   solucaotipo;
    private long   numero;
    private int    ano;
    private Date   criacao;
    private Date   validade;
    private Date   termino;
    private String observacao;
    private String responsavel;
    private int    situacao;

    /**
     * These fields repeat SolucaoTipo's properties one by one under a view_solucaotipo_ prefix.
     * Nothing in this class fills them or compares them with solucaotipo.
     */
    private String view_solucaotipo_descricao;
    private double view_solucaotipo_concentracao;
    private String view_solucaotipo_unidade;
    private boolean view_solucaotipo_naoseaplica;
    private boolean view_solucaotipo_fcaplicavel;
    private String view_solucaotipo_aplicacao;
    private int view_solucaotipo_prazovalidade;
    private int view_solucaotipo_prazovalidadepadronizacao;
    private int view_solucaotipo_armazenamento;
    private boolean view_solucaotipo_ativo;

    /**
     * Returns a fixed message when solucaotipo is null and null otherwise. A null result means the
     * check passed. No other field is checked.
     */
    public String verificaInsert() throws Exception {

        if (solucaotipo == null) {
            return "Existem campos obrigatórios que não foram preenchidos!" + "\n" + "Análise, Cliente ou Convênio.";
        }

        return null;
    }

    /**
     * Two objects are equal when their ids match, whatever the other fields hold, so two unsaved
     * objects that both keep id 0 are equal. A null argument casts fine but throws on getId, and a
     * foreign type throws on the cast. The catch turns both of these into false.
     */
    @Override
    public boolean equals(Object o) {

        try {
            Solucao tmp = (Solucao) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * This hashes the same id that equals compares, so equal objects always give equal hash codes.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(this.getId());
    }

    /**
     * With numero 7, ano 5 and descricao X the label is 7/5 | X. A numero of zero or less gives ?,
     * and a null description prints as null.
     */
    @Override
    public String toString() {
        return getNumero() > 0 ? getNumero() + "/" + getAno() + " | " + getView_solucaotipo_descricao() : "?";
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
    }

    public int getAno() {
        return ano;
    }

    public void setAno(int ano) {
        this.ano = ano;
    }

    public Date getCriacao() {
        return criacao;
    }

    public void setCriacao(Date criacao) {
        this.criacao = criacao;
    }

    public Date getValidade() {
        return validade;
    }

    public void setValidade(Date validade) {
        this.validade = validade;
    }

    public Date getTermino() {
        return termino;
    }

    public void setTermino(Date termino) {
        this.termino = termino;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getResponsavel() {
        return responsavel;
    }

    public void setResponsavel(String responsavel) {
        this.responsavel = responsavel;
    }

    public int getSituacao() {
        return situacao;
    }

    public void setSituacao(int situacao) {
        this.situacao = situacao;
    }

    public Long getSolucaotipo() {
        return solucaotipo;
    }

    public void setSolucaotipo(Long solucaotipo) {
        this.solucaotipo = solucaotipo;
    }

    public String getView_solucaotipo_descricao() {
        return view_solucaotipo_descricao;
    }

    public void setView_solucaotipo_descricao(String view_solucaotipo_descricao) {
        this.view_solucaotipo_descricao = view_solucaotipo_descricao;
    }

    public double getView_solucaotipo_concentracao() {
        return view_solucaotipo_concentracao;
    }

    public void setView_solucaotipo_concentracao(double view_solucaotipo_concentracao) {
        this.view_solucaotipo_concentracao = view_solucaotipo_concentracao;
    }

    public String getView_solucaotipo_unidade() {
        return view_solucaotipo_unidade;
    }

    public void setView_solucaotipo_unidade(String view_solucaotipo_unidade) {
        this.view_solucaotipo_unidade = view_solucaotipo_unidade;
    }

    public boolean isView_solucaotipo_naoseaplica() {
        return view_solucaotipo_naoseaplica;
    }

    public void setView_solucaotipo_naoseaplica(boolean view_solucaotipo_naoseaplica) {
        this.view_solucaotipo_naoseaplica = view_solucaotipo_naoseaplica;
    }

    public boolean isView_solucaotipo_fcaplicavel() {
        return view_solucaotipo_fcaplicavel;
    }

    public void setView_solucaotipo_fcaplicavel(boolean view_solucaotipo_fcaplicavel) {
        this.view_solucaotipo_fcaplicavel = view_solucaotipo_fcaplicavel;
    }

    public String getView_solucaotipo_aplicacao() {
        return view_solucaotipo_aplicacao;
    }

    public void setView_solucaotipo_aplicacao(String view_solucaotipo_aplicacao) {
        this.view_solucaotipo_aplicacao = view_solucaotipo_aplicacao;
    }

    public int getView_solucaotipo_prazovalidade() {
        return view_solucaotipo_prazovalidade;
    }

    public void setView_solucaotipo_prazovalidade(int view_solucaotipo_prazovalidade) {
        this.view_solucaotipo_prazovalidade = view_solucaotipo_prazovalidade;
    }

    public int getView_solucaotipo_prazovalidadepadronizacao() {
        return view_solucaotipo_prazovalidadepadronizacao;
    }

    public void setView_solucaotipo_prazovalidadepadronizacao(int view_solucaotipo_prazovalidadepadronizacao) {
        this.view_solucaotipo_prazovalidadepadronizacao = view_solucaotipo_prazovalidadepadronizacao;
    }

    public int getView_solucaotipo_armazenamento() {
        return view_solucaotipo_armazenamento;
    }

    public void setView_solucaotipo_armazenamento(int view_solucaotipo_armazenamento) {
        this.view_solucaotipo_armazenamento = view_solucaotipo_armazenamento;
    }

    public boolean isView_solucaotipo_ativo() {
        return view_solucaotipo_ativo;
    }

    public void setView_solucaotipo_ativo(boolean view_solucaotipo_ativo) {
        this.view_solucaotipo_ativo = view_solucaotipo_ativo;
    }

}
