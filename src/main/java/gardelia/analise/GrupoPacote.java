/*
 * Describes a package group with a description, a deadline in prazo, an optional analise id,
 * conclusion texts, a norma and a dataceres_id, and is serialized with Jackson. Selection state is
 * read from an attached Tipo_analise, not from a field of its own. isSelecionado and
 * setSelecionado read and write that object's ativo flag, creating the object on first use.
 * Equality compares ids only, and toString gives the description.
 */
package gardelia.analise;

import gardelia.dataceres.Tipo_analise;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class GrupoPacote implements Serializable {

    private long id;
    private String descricao;

    /**
     * prazo is a primitive int, so a missing value reads as 0, while analise is boxed and may be
     * null.
     */
    private int prazo;
    private Long analise;
    private String conclusao;
    private String conclusao_falha;
    private String norma;
    private String dataceres_id;

    private String view_analise_nome;
    private String view_pacotepreco;

    @JsonIgnore
    private boolean selecionado;
    /**
     * Excluded from JSON, so it is null after deserialization until a selection accessor or its
     * setter runs.
     */
    @JsonIgnore
    private Tipo_analise tipo_analise_dataceres;

    /**
     * A null argument, or one of another type, yields false through the catch. Otherwise only the
     * ids are compared.
     */
    public boolean equals(Object o ) {
        try {
            GrupoPacote tmp = (GrupoPacote) o;
            return tmp.getId() == this.getId();
        }
        catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // Returns the description unchanged, which may be null.
        return descricao;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getPrazo() {
        return prazo;
    }

    public void setPrazo(int prazo) {
        this.prazo = prazo;
    }

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    public String getConclusao() {
        return conclusao;
    }

    public void setConclusao(String conclusao) {
        this.conclusao = conclusao;
    }

    public String getNorma() {
        return norma;
    }

    public void setNorma(String norma) {
        this.norma = norma;
    }


    public String getView_pacotepreco() {
        return view_pacotepreco;
    }

    public void setView_pacotepreco(String view_pacotepreco) {
        this.view_pacotepreco = view_pacotepreco;
    }

    public String getView_analise_nome() {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome) {
        this.view_analise_nome = view_analise_nome;
    }

    public String getConclusao_falha() {
        return conclusao_falha;
    }

    public void setConclusao_falha(String conclusao_falha) {
        this.conclusao_falha = conclusao_falha;
    }

	public String getDataceres_id() {
		return this.dataceres_id;
	}
	public void setDataceres_id(String dataceres_id) {
		this.dataceres_id = dataceres_id;
	}

	/**
	 * This getter has a side effect: it attaches a new Tipo_analise when none exists. In that case
	 * the result is whatever a fresh Tipo_analise reports from isAtivo.
	 */
	public boolean isSelecionado(){
		if (tipo_analise_dataceres==null)
			tipo_analise_dataceres=new Tipo_analise();
		return tipo_analise_dataceres.isAtivo();
	}
	/**
	 * Sets ativo on the attached object. Only when its elementos are still null does it copy the
	 * description into them, so later calls leave existing elementos untouched.
	 */
	public void setSelecionado(boolean selecionado) {
		if (tipo_analise_dataceres==null)
			tipo_analise_dataceres=new Tipo_analise();
		tipo_analise_dataceres.setAtivo(selecionado);
		if (tipo_analise_dataceres.getElementos()==null){
			tipo_analise_dataceres.setElementos(getDescricao());
		}
	}
	public Tipo_analise getTipo_analise_dataceres() {
		return tipo_analise_dataceres;
	}
	/**
	 * Replacing or clearing this object also replaces the selection state, since isSelecionado
	 * reads from it.
	 */
	public void setTipo_analise_dataceres(Tipo_analise tipo_analise_dataceres) {
		this.tipo_analise_dataceres = tipo_analise_dataceres;
	}
}
