/*
 * Describes an equipment item: identification text, maintenance and calibration dates and
 * intervals, error and uncertainty figures, and the id of its current calibration. The
 * view_calibracao_ fields carry that calibration's columns as strings, matching the field names of
 * Calibracao: id, data, erromaximo, incertezaexpandida, equipamento, contribuicao and
 * fator_abrangencia. selecionado is the only field marked @JsonIgnore, so which of the other
 * fields reach JSON depends on the insert_update_filter. Equality depends on id, and toString
 * returns nome.
 */
package gardelia.cadastro;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Equipamento implements Serializable { 
    
    /**
     * Sole key for equals; primitive, so an unset id is 0.
     */
    private long id;
    private String nome;
    private String modelo;
    private String marca;
    private String software;
    private String fabricante;
    private String numeroserie;
    private String observacoes;
    private String procedimento;
    private String identificacao;
    /**
     * Last and next dates are stored as given. Nothing here derives a next date from a last date
     * plus an interval, so callers must keep them consistent.
     */
    private Date ultimamanutencao;
    private Date ultimacalibracao;
    private Date inicioutilizacao;
    private Date proximamanutencao;
    private Date proximacalibracao;
    /**
     * Primitive ints, so an unset interval reads as 0. The class attaches no unit to these values.
     */
    private int intervalocalibracao;
    private int intervalomanutencao;
    /**
     * Primitive floats default to 0, so "not set" and a real zero cannot be told apart.
     */
    private float erromaximofabricante;
    private float incertezacalculada;
    private float incertezaexpandida;
    /**
     * Boxed, so it can be null when no current calibration id is recorded, unlike the primitive
     * fields.
     */
    private Long calibracao_atual;
    /**
     * Each view_calibracao_ value, even the id and data, is a String. A numeric or date comparison
     * requires parsing by the caller, and setting calibracao_atual does not refresh these fields.
     */
    private String view_calibracao_id;
    private String view_calibracao_data;
    private String view_calibracao_erromaximo;
    private String view_calibracao_incertezaexpandida;
    private String view_calibracao_equipamento;
    private String view_calibracao_contribuicao;
    private String view_calibracao_fator_abrangencia;    
    @JsonIgnore
    private boolean selecionado;

    @Override
    public boolean equals(Object o) {
        // A null argument or a non-Equipamento throws inside the try, and equals returns false.
        try {
            Equipamento tmp = (Equipamento) o;
            return (tmp.getId() == this.getId());
        } catch (Exception e) {
            return false;
        }
    }
    
    @Override
    public String toString() {
        // Returns nome as is, so an item without a name prints as null.
        return getNome();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getSoftware() {
        return software;
    }

    public void setSoftware(String software) {
        this.software = software;
    }

    public String getFabricante() {
        return fabricante;
    }

    public void setFabricante(String fabricante) {
        this.fabricante = fabricante;
    }

    public String getNumeroserie() {
        return numeroserie;
    }

    public void setNumeroserie(String numeroserie) {
        this.numeroserie = numeroserie;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    public String getProcedimento() {
        return procedimento;
    }

    public void setProcedimento(String procedimento) {
        this.procedimento = procedimento;
    }

    public String getIdentificacao() {
        return identificacao;
    }

    public void setIdentificacao(String identificacao) {
        this.identificacao = identificacao;
    }

    public Date getUltimamanutencao() {
        return ultimamanutencao;
    }

    public void setUltimamanutencao(Date ultimamanutencao) {
        this.ultimamanutencao = ultimamanutencao;
    }

    public Date getUltimacalibracao() {
        return ultimacalibracao;
    }

    public void setUltimacalibracao(Date ultimacalibracao) {
        this.ultimacalibracao = ultimacalibracao;
    }

    public Date getInicioutilizacao() {
        return inicioutilizacao;
    }

    public void setInicioutilizacao(Date inicioutilizacao) {
        this.inicioutilizacao = inicioutilizacao;
    }

    public Date getProximamanutencao() {
        return proximamanutencao;
    }

    public void setProximamanutencao(Date proximamanutencao) {
        this.proximamanutencao = proximamanutencao;
    }

    public Date getProximacalibracao() {
        return proximacalibracao;
    }

    public void setProximacalibracao(Date proximacalibracao) {
        this.proximacalibracao = proximacalibracao;
    }

    public int getIntervalocalibracao() {
        return intervalocalibracao;
    }

    public void setIntervalocalibracao(int intervalocalibracao) {
        this.intervalocalibracao = intervalocalibracao;
    }

    public int getIntervalomanutencao() {
        return intervalomanutencao;
    }

    public void setIntervalomanutencao(int intervalomanutencao) {
        this.intervalomanutencao = intervalomanutencao;
    }

    public float getErromaximofabricante() {
        return erromaximofabricante;
    }

    public void setErromaximofabricante(float erromaximofabricante) {
        this.erromaximofabricante = erromaximofabricante;
    }

    public float getIncertezacalculada() {
        return incertezacalculada;
    }

    public void setIncertezacalculada(float incertezacalculada) {
        this.incertezacalculada = incertezacalculada;
    }

    public float getIncertezaexpandida() {
        return incertezaexpandida;
    }

    public void setIncertezaexpandida(float incertezaexpandida) {
        this.incertezaexpandida = incertezaexpandida;
    }

    public boolean isSelecionado() {
        return selecionado;
    }

    public void setSelecionado(boolean selecionado) {
        this.selecionado = selecionado;
    }

    /**
     * May return null; unboxing the result into a long would then throw NullPointerException.
     */
    public Long getCalibracao_atual() {
        return calibracao_atual;
    }

    public void setCalibracao_atual(Long calibracao_atual) {
        this.calibracao_atual = calibracao_atual;
    }

    /**
     * Returns the view's id as text, so compare it with String.valueOf(calibracao_atual) rather
     * than numerically.
     */
    public String getView_calibracao_id() {
        return view_calibracao_id;
    }

    public void setView_calibracao_id(String view_calibracao_id) {
        this.view_calibracao_id = view_calibracao_id;
    }

    public String getView_calibracao_data() {
        return view_calibracao_data;
    }

    public void setView_calibracao_data(String view_calibracao_data) {
        this.view_calibracao_data = view_calibracao_data;
    }

    public String getView_calibracao_erromaximo() {
        return view_calibracao_erromaximo;
    }

    public void setView_calibracao_erromaximo(String view_calibracao_erromaximo) {
        this.view_calibracao_erromaximo = view_calibracao_erromaximo;
    }

    public String getView_calibracao_incertezaexpandida() {
        return view_calibracao_incertezaexpandida;
    }

    public void setView_calibracao_incertezaexpandida(String view_calibracao_incertezaexpandida) {
        this.view_calibracao_incertezaexpandida = view_calibracao_incertezaexpandida;
    }

    public String getView_calibracao_equipamento() {
        return view_calibracao_equipamento;
    }

    public void setView_calibracao_equipamento(String view_calibracao_equipamento) {
        this.view_calibracao_equipamento = view_calibracao_equipamento;
    }

    public String getView_calibracao_contribuicao() {
        return view_calibracao_contribuicao;
    }

    public void setView_calibracao_contribuicao(String view_calibracao_contribuicao) {
        this.view_calibracao_contribuicao = view_calibracao_contribuicao;
    }

    public String getView_calibracao_fator_abrangencia() {
        return view_calibracao_fator_abrangencia;
    }

    public void setView_calibracao_fator_abrangencia(String view_calibracao_fator_abrangencia) {
        this.view_calibracao_fator_abrangencia = view_calibracao_fator_abrangencia;
    }

}
