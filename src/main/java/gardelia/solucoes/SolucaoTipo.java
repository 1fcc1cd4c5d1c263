/*
 * Describes a solution type with its concentration, unit, flags, validity periods and storage
 * code, and loads a single type by id through the DAO. Equality compares ids only. The selecionado
 * flag is kept out of JSON, so it exists only on the in-memory object.
 */
package gardelia.solucoes;

import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class SolucaoTipo implements Serializable {

    /**
     * Storage codes 0, 1 and 2; armazenamento is a plain int, so any other value is also accepted.
     */
    public static final int TEMPERATURA_AMBIENTE  = 0;
    public static final int GELADEIRA             = 1;
    public static final int FOTOSENSIVEL          = 2;

    private long    id;
    private String  descricao;
    private double  concentracao;
    private String  unidade;
    private boolean naoseaplica;
    private boolean fcaplicavel;
    private String  aplicacao;
    private int     prazovalidade;
    private int     prazovalidadepadronizacao;
    private int     armazenamento;
    private boolean ativo;

    /**
     * JsonIgnore leaves this field out of both serialization and deserialization, so it always
     * starts false on loaded objects.
     */
    @JsonIgnore private boolean selecionado;

    /**
     * Queries solucaotipo filtered by id and returns the first row, or null when no row matches.
     * Any exception is printed and also returns null, so a caller gets null both for a missing id
     * and for a failed query.
     */
    public static SolucaoTipo carregaSolucaoTipo(long solucao_tipo_id, DAO_LAB dao) {

        try {
            SolucaoTipo tipo = null;
            SolucaoTipo x[]  = dao.listObject(SolucaoTipo[].class, "solucaotipo?id=eq." + solucao_tipo_id);

            if (x.length > 0) {
                tipo=x[0];
            }

            return tipo;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Compares ids only. A null or non-SolucaoTipo argument throws inside the try, and the catch
     * returns false.
     */
    @Override
    public boolean equals(Object o) {

        try {
            SolucaoTipo tmp = (SolucaoTipo) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Returns descricao as is, which can be null.
     */
    @Override
    public String toString() {
        return getDescricao();
    }
    
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public boolean isNaoseaplica() {
        return naoseaplica;
    }

    public void setNaoseaplica(boolean naoseaplica) {
        this.naoseaplica = naoseaplica;
    }

    public boolean isFcaplicavel() {
        return fcaplicavel;
    }

    public void setFcaplicavel(boolean fcaplicavel) {
        this.fcaplicavel = fcaplicavel;
    }

    public String getAplicacao() {
        return aplicacao;
    }

    public void setAplicacao(String aplicacao) {
        this.aplicacao = aplicacao;
    }

    public int getPrazovalidade() {
        return prazovalidade;
    }

    public void setPrazovalidade(int prazovalidade) {
        this.prazovalidade = prazovalidade;
    }

    public int getArmazenamento() {
        return armazenamento;
    }

    public void setArmazenamento(int armazenamento) {
        this.armazenamento = armazenamento;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public double getConcentracao() {
        return concentracao;
    }

    public void setConcentracao(double concentracao) {
        this.concentracao = concentracao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getPrazovalidadepadronizacao() {
        return prazovalidadepadronizacao;
    }

    public void setPrazovalidadepadronizacao(int prazovalidadepadronizacao) {
        this.prazovalidadepadronizacao = prazovalidadepadronizacao;
    }

    public boolean isSelecionado() {
        return selecionado;
    }

    public void setSelecionado(boolean selecionado) {
        this.selecionado = selecionado;
    }

}
