/*
 * Holds one calibration record: measured error, expanded uncertainty, contribution and coverage
 * factor, tied to an equipment by its numeric id. Jackson serializes it through the
 * "insert_update_filter" filter. The estado field records a pending change for the record and is
 * kept out of JSON. Equality depends on the id alone, and toString shows only the date.
 */
package gardelia.cadastro;

import gardelia.utils.CampoData;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Calibracao implements Serializable {

    /**
     * Values for estado. This class uses only PADRAO, as the default; the other codes are assigned
     * from outside through setEstado.
     */
    public static final int PADRAO = 0, NOVO = 1, EXCLUIR = 2, ALTERAR = 3, ALGO_DEU_ERRADO = 4;

    private long id;
    private Date data;
    private float erromaximo;
    private float incertezaexpandida;
    /**
     * Boxed, so it can be null, unlike the primitive measurement fields, which default to 0.
     */
    private Long equipamento;
    private float contribuicao;
    private float fator_abrangencia;

    @JsonIgnore
    private int estado = PADRAO;
    
    @Override
    public boolean equals(Object o) {
        // A null argument makes tmp.getId() throw, and a non-Calibracao makes the cast throw; the
        // catch turns both into false.
        try {
            Calibracao tmp = (Calibracao) o;
            return (tmp.getId() == this.getId());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // Date formatting is delegated to CampoData, so two calibrations on the same date print
        // identically.
        return CampoData.dataToString(data);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public float getErromaximo() {
        return erromaximo;
    }

    public void setErromaximo(float erromaximo) {
        this.erromaximo = erromaximo;
    }

    public float getIncertezaexpandida() {
        return incertezaexpandida;
    }

    public void setIncertezaexpandida(float incertezaexpandida) {
        this.incertezaexpandida = incertezaexpandida;
    }

    public Long getEquipamento() {
        return equipamento;
    }

    public void setEquipamento(Long equipamento) {
        this.equipamento = equipamento;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public float getFator_abrangencia() {
        return fator_abrangencia;
    }

    public void setFator_abrangencia(float fator_abrangencia) {
        this.fator_abrangencia = fator_abrangencia;
    }

    public float getContribuicao() {
        return contribuicao;
    }

    public void setContribuicao(float contribuicao) {
        this.contribuicao = contribuicao;
    }

}
