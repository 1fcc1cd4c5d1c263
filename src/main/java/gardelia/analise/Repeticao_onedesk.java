/*
 * Data holder for one repetition record: nullable references and metadata taken from a table row,
 * plus display fields from a view. equals relies on id only. toString builds a one-line label from
 * three of the view strings, so those must be filled for the label to read well.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;

@JsonFilter("insert_update_filter")
public class Repeticao_onedesk implements java.io.Serializable{
    
    /**
     * Primitive id, starting at 0 until set; the equality check depends on it alone.
     */
    private long id;
    /**
     * Boxed so each reference can be null when unset; unboxing one that is null throws
     * NullPointerException.
     */
    private Long amostra;
    private Long metodo;
    private java.util.Date criacao;
    private String usuario;
    private String descricao;
    private Long analise;
    private Long rotina_destino; /* E um objeto da row de banco de dados */
    
    /* Objetos da view */
    private long view_amostra_numero;
    /**
     * view_amostra_numero and view_amostra_ano are kept alongside the ready-made
     * view_amostra_numero_ano text; nothing in this class derives one from the others, so they can
     * disagree if set separately.
     */
    private long view_amostra_ano;
    private String view_amostra_numero_ano;
    private String view_rotina_destino_numero_ano;
    private String view_metodo_descricao;
    private String view_determinacao_nome;
    /**
     * Primitive long, so a missing determination id reads as 0.
     */
    private long view_determinacao_id;

    
    @Override
    public boolean equals(Object o) {
        try{
            // Only id is compared: two records with the same id but a different descricao are
            // equal, and a null or another type is caught and gives false.
            Repeticao_onedesk tmp = (Repeticao_onedesk) o;
            return (tmp.getId()==this.getId());
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public String toString() {
        // Example: numero_ano "12/7", determinacao "pH" and metodo "M1" give "12/7 : pH - M1"; any
        // unset piece appears as the text null.
        return getView_amostra_numero_ano() + 
                " : " + 
                getView_determinacao_nome() + 
                " - " + 
                getView_metodo_descricao();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getAmostra() {
        return amostra;
    }

    public void setAmostra(Long amostra) {
        this.amostra = amostra;
    }

    public Long getMetodo() {
        return metodo;
    }

    public void setMetodo(Long metodo) {
        this.metodo = metodo;
    }

    public java.util.Date getCriacao() {
        return criacao;
    }

    public void setCriacao(java.util.Date criacao) {
        this.criacao = criacao;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    public Long getRotina_destino() {
        return rotina_destino;
    }

    public void setRotina_destino(Long rotina_destino) {
        this.rotina_destino = rotina_destino;
    }

    public long getView_amostra_numero() {
        return view_amostra_numero;
    }

    public void setView_amostra_numero(long view_amostra_numero) {
        this.view_amostra_numero = view_amostra_numero;
    }

    public long getView_amostra_ano() {
        return view_amostra_ano;
    }

    public void setView_amostra_ano(long view_amostra_ano) {
        this.view_amostra_ano = view_amostra_ano;
    }

    public String getView_amostra_numero_ano() {
        return view_amostra_numero_ano;
    }

    public void setView_amostra_numero_ano(String view_amostra_numero_ano) {
        this.view_amostra_numero_ano = view_amostra_numero_ano;
    }

    public String getView_rotina_destino_numero_ano() {
        return view_rotina_destino_numero_ano;
    }

    public void setView_rotina_destino_numero_ano(String view_rotina_destino_numero_ano) {
        this.view_rotina_destino_numero_ano = view_rotina_destino_numero_ano;
    }

    public String getView_metodo_descricao() {
        return view_metodo_descricao;
    }

    public void setView_metodo_descricao(String view_metodo_descricao) {
        this.view_metodo_descricao = view_metodo_descricao;
    }

    public String getView_determinacao_nome() {
        return view_determinacao_nome;
    }

    public void setView_determinacao_nome(String view_determinacao_nome) {
        this.view_determinacao_nome = view_determinacao_nome;
    }

    public long getView_determinacao_id() {
        return view_determinacao_id;
    }

    public void setView_determinacao_id(long view_determinacao_id) {
        this.view_determinacao_id = view_determinacao_id;
    }

}
