/*
 * Data holder pairing the reference columns of a table row with extra fields that come from a
 * view, such as number/year labels and related ids. Only id takes part in equality; everything
 * else is plain get/set state. Jackson serialization of it goes through the filter registered
 * under insert_update_filter.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class RepeticaoItem implements Serializable{
    /**
     * Primitive id, so a new object starts at 0 until one is assigned.
     */
    private long id;
    
    // row de BD
    private Long repeticao;
    private Long rotinaitem;
    private Long origem;
    private Long destino;
    
    // Dados view
    private String view_repeticao_numero_ano;
    private java.util.Date view_repeticao_criacao;
    private String view_repeticao_usuario;
    private String view_repeticao_descricao;
    
    /**
     * Unlike the row references, these ids are primitive long, so a missing value reads as 0
     * rather than null.
     */
    private long view_rotina;
    private String view_rotina_numero_ano;
    private long view_metodo;
    private long view_analise;
    private long view_amostra;
    private String view_amostra_numero_ano;
    
    
    @Override
    public boolean equals(Object o) {
        try{
            // Compares id alone, so any two items still at id 0 are equal; a null or
            // non-RepeticaoItem argument ends in the catch and returns false.
            RepeticaoItem tmp = (RepeticaoItem) o;
            return (tmp.getId()==this.getId());
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public int hashCode(){
        return Long.hashCode(this.getId());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getRepeticao() {
        return repeticao;
    }

    public void setRepeticao(Long repeticao) {
        this.repeticao = repeticao;
    }

    public Long getRotinaitem() {
        return rotinaitem;
    }

    public void setRotinaitem(Long rotinaitem) {
        this.rotinaitem = rotinaitem;
    }

    public Long getOrigem() {
        return origem;
    }

    public void setOrigem(Long origem) {
        this.origem = origem;
    }

    public Long getDestino() {
        return destino;
    }

    public void setDestino(Long destino) {
        this.destino = destino;
    }

    public String getView_repeticao_numero_ano() {
        return view_repeticao_numero_ano;
    }

    public void setView_repeticao_numero_ano(String view_repeticao_numero_ano) {
        this.view_repeticao_numero_ano = view_repeticao_numero_ano;
    }

    public java.util.Date getView_repeticao_criacao() {
        return view_repeticao_criacao;
    }

    public void setView_repeticao_criacao(java.util.Date view_repeticao_criacao) {
        this.view_repeticao_criacao = view_repeticao_criacao;
    }

    public String getView_repeticao_usuario() {
        return view_repeticao_usuario;
    }

    public void setView_repeticao_usuario(String view_repeticao_usuario) {
        this.view_repeticao_usuario = view_repeticao_usuario;
    }

    public String getView_repeticao_descricao() {
        return view_repeticao_descricao;
    }

    public void setView_repeticao_descricao(String view_repeticao_descricao) {
        this.view_repeticao_descricao = view_repeticao_descricao;
    }

    public long getView_rotina() {
        return view_rotina;
    }

    public void setView_rotina(long view_rotina) {
        this.view_rotina = view_rotina;
    }

    public String getView_rotina_numero_ano() {
        return view_rotina_numero_ano;
    }

    public void setView_rotina_numero_ano(String view_rotina_numero_ano) {
        this.view_rotina_numero_ano = view_rotina_numero_ano;
    }

    public long getView_metodo() {
        return view_metodo;
    }

    public void setView_metodo(long view_metodo) {
        this.view_metodo = view_metodo;
    }

    public long getView_analise() {
        return view_analise;
    }

    public void setView_analise(long view_analise) {
        this.view_analise = view_analise;
    }

    public long getView_amostra() {
        return view_amostra;
    }

    public void setView_amostra(long view_amostra) {
        this.view_amostra = view_amostra;
    }

    public String getView_amostra_numero_ano() {
        return view_amostra_numero_ano;
    }

    public void setView_amostra_numero_ano(String view_amostra_numero_ano) {
        this.view_amostra_numero_ano = view_amostra_numero_ano;
    }
    
    
}
