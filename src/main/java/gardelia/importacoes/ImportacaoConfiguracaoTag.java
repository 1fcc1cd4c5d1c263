package gardelia.importacoes;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

@JsonFilter(value = "insert_update_filter")
public class ImportacaoConfiguracaoTag implements Serializable {
    private long id;
    private boolean ativo;
    private String descricao;
    private Long importacaoconfiguracao;
    private Long metodoparametro;
    private Long tagpai;
    private String view_metodo_label;
    private String view_importacaoconfiguracao_nome;
    private long view_analise;
    
    @JsonIgnore
    private boolean editado = false;

    @Override
    public boolean equals(Object o) {
        try {
            ImportacaoConfiguracaoTag tmp = (ImportacaoConfiguracaoTag) o;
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
     * @return the importacaoconfiguracao
     */
    public Long getImportacaoconfiguracao() {
        return importacaoconfiguracao;
    }

    /**
     * @param importacaoconfiguracao the importacaoconfiguracao to set
     */
    public void setImportacaoconfiguracao(Long importacaoconfiguracao) {
        this.importacaoconfiguracao = importacaoconfiguracao;
    }

    /**
     * @return the metodoparametro
     */
    public Long getMetodoparametro() {
        return metodoparametro;
    }

    /**
     * @param metodoparametro the metodoparametro to set
     */
    public void setMetodoparametro(Long metodoparametro) {
        this.metodoparametro = metodoparametro;
    }

    /**
     * @return the tagpai
     */
    public Long getTagpai() {
        return tagpai;
    }

    /**
     * @param tagpai the tagpai to set
     */
    public void setTagpai(Long tagpai) {
        this.tagpai = tagpai;
    }

    /**
     * @return the view_metodo_label
     */
    public String getView_metodo_label() {
        return view_metodo_label;
    }

    /**
     * @param view_metodo_label the view_metodo_label to set
     */
    public void setView_metodo_label(String view_metodo_label) {
        this.view_metodo_label = view_metodo_label;
    }

    /**
     * @return the view_importacaoconfiguracao_nome
     */
    public String getView_importacaoconfiguracao_nome() {
        return view_importacaoconfiguracao_nome;
    }

    /**
     * @param view_importacaoconfiguracao_nome the view_importacaoconfiguracao_nome to set
     */
    public void setView_importacaoconfiguracao_nome(String view_importacaoconfiguracao_nome) {
        this.view_importacaoconfiguracao_nome = view_importacaoconfiguracao_nome;
    }

    /**
     * @return the view_analise
     */
    public long getView_analise() {
        return view_analise;
    }

    /**
     * @param view_analise the view_analise to set
     */
    public void setView_analise(long view_analise) {
        this.view_analise = view_analise;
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
    
}
