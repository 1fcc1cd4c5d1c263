/*
 * Holds a Talhao record (name, area and the fazendaid it belongs to), read through DAO_DATACERES
 * and serialized by Jackson under the insert_update_filter property filter. carregaTalhao fetches
 * one record by id through a query path, equals compares ids only, and toString shows the name.
 */
package gardelia.dataceres;

import gardelia.dao.DAO_DATACERES;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Talhao implements Serializable{
    private String id;
    private String nome;
    private Double area;
    private String fazendaid;
    private Date atualizadoem;
    private Date criadoem;

    public String verificaInsert() throws Exception{
        return null;
    }

    public String verificaUpdate() throws Exception{
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Uses the same id-only equality as the other records: any exception, including one from a
        // null id on the argument, gives false.
        try{
            Talhao tmp = (Talhao) o;
            return tmp.getId().equals(getId());
        }
        catch (Exception e){
            return false;
        }
    }

    @Override
    public String toString() {
        return getNome();
    }

    /**
     * Returns the first match for the id filter, or null. Null covers both "no such id" and "the
     * lookup failed", because every exception is printed and swallowed. A null talhao_id is joined
     * into the path as the text null, giving talhao?id=eq.null.
     */
    public static Talhao carregaTalhao(String talhao_id, DAO_DATACERES dao){
        try{
            Talhao talhao = null;
            Talhao[] x = dao.listObject(Talhao[].class, "talhao?id=eq." + talhao_id);
            if(x.length > 0){
                talhao = x[0];
            }
            return talhao;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Double getArea() {
        return area;
    }

    public void setArea(Double area) {
        this.area = area;
    }

    public String getFazendaid() {
        return fazendaid;
    }

    public void setFazendaid(String fazendaid) {
        this.fazendaid = fazendaid;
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
}
