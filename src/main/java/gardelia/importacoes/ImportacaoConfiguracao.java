package gardelia.importacoes;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

@JsonFilter(value = "insert_update_filter")
public class ImportacaoConfiguracao implements Serializable {
    private long id;
    private boolean ativo;
    private String descricao;
    private String tipo;
    private Long analise;
    private Long metodo;
    private String view_metodos_id;
    private String view_metodos_nome;

    @JsonIgnore
    private boolean editado = false;

    @Override
    public boolean equals(Object o) {
        try {
            ImportacaoConfiguracao tmp = (ImportacaoConfiguracao) o;
            return tmp.getId() == this.getId();
        }catch (Exception ex) {
            return false;
        }
    }
    
    @Override
    public String toString() {
        return descricao;
    }    
    
    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return the ativo
     */
    public boolean isAtivo() {
        return ativo;
    }

    /**
     * @param ativo the ativo to set
     */
    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * @return the descricao
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * @param descricao the descricao to set
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return the tipo
     */
    public String getTipo() {
        return tipo;
    }

    /**
     * @param tipo the tipo to set
     */
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    /**
     * @return the analise
     */
    public Long getAnalise() {
        return analise;
    }

    /**
     * @param analise the analise to set
     */
    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    /**
     * @return the metodo
     */
    public Long getMetodo() {
        return metodo;
    }

    /**
     * @param metodo the metodo to set
     */
    public void setMetodo(Long metodo) {
        this.metodo = metodo;
    }

    /**
     * @return the editado
     */
    public boolean isEditado() {
        return editado;
    }

    /**
     * @param editado the editado to set
     */
    public void setEditado(boolean editado) {
        this.editado = editado;
    }

    /**
     * @return the view_metodos_id
     */
    public String getView_metodos_id() {
        return view_metodos_id;
    }

    /**
     * @param view_metodos_id the view_metodos_id to set
     */
    public void setView_metodos_id(String view_metodos_id) {
        this.view_metodos_id = view_metodos_id;
    }

    /**
     * @return the view_metodos_nome
     */
    public String getView_metodos_nome() {
        return view_metodos_nome;
    }

    /**
     * @param view_metodos_nome the view_metodos_nome to set
     */
    public void setView_metodos_nome(String view_metodos_nome) {
        this.view_metodos_nome = view_metodos_nome;
    }
}
