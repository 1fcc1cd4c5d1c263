/*
 * Holds a repetition's creation time, user and description but no id, so equality is defined on
 * the text those three produce.
 */
package gardelia.analise;

import gardelia.utils.CampoData;

import com.fasterxml.jackson.annotation.JsonFilter;

@JsonFilter("insert_update_filter")
public class Repeticao_onedesk_resumo implements java.io.Serializable{

    private java.util.Date criacao;
    private String usuario;
    private String descricao;
    
    @Override
    public boolean equals(Object o) {
        try{
            Repeticao_onedesk_resumo tmp = (Repeticao_onedesk_resumo) o;
            // Two objects are equal when criacao formatted by CampoData.dataToSQLString, usuario
            // and descricao render the same, e.g. "<date> | u1 | x"; a null argument is caught and
            // gives false.
            return (tmp.toString().equals(this.toString()));
        }catch(Exception e){
            return false;
        }
    }
    
    @Override
    public String toString(){
        return CampoData.dataToSQLString(criacao) + " | " + 
               usuario + " | " +
               descricao;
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
    
}
