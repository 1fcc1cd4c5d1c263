/*
 * Plain data holder for one sample receipt record, identified by id and shown by its numero/ano
 * pair; it has no logic beyond equality and display text.
 */
package gardelia.analise;

import java.util.Date;

public class RecebimentoAmostra {
    private long id;
    private long numero;
    private int ano;
    private String analise;
    private String remetente;
    private String entreguepor;
    private Date dataentregalab;
    private int qtdevolume;
    private boolean frete;
    /**
     * valorfrete is stored independently of frete; nothing here keeps it at zero when frete is
     * false.
     */
    private float valorfrete;
    private String codigoobjeto;
    private Date dataenviocadastro;
    /**
     * Defaults to the moment the object is constructed, so every new instance carries a timestamp
     * until setData replaces it.
     */
    private Date data = new Date();
    private String observacao;
    
    @Override
    public boolean equals(Object o) {
        try{
            // Only id is compared, so two unsaved instances that both still have id 0 count as
            // equal; a null or another type ends in the catch and gives false.
            RecebimentoAmostra tmp = (RecebimentoAmostra) o;
            return (tmp.id==this.id);
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public String toString() {
        // A numero above zero prints as numero/ano, e.g. numero 12 and ano 7 give "12/7"; a zero
        // or negative numero prints "?" and ano is ignored.
        return getNumero()>0 ? getNumero() + "/" + getAno() : "?" ;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
    }

    public int getAno() {
        return ano;
    }

    public void setAno(int ano) {
        this.ano = ano;
    }

    public String getAnalise() {
        return analise;
    }

    public void setAnalise(String analise) {
        this.analise = analise;
    }

    public String getRemetente() {
        return remetente;
    }

    public void setRemetente(String remetente) {
        this.remetente = remetente;
    }

    public String getEntreguepor() {
        return entreguepor;
    }

    public void setEntreguepor(String entreguepor) {
        this.entreguepor = entreguepor;
    }

    public Date getDataentregalab() {
        return dataentregalab;
    }

    public void setDataentregalab(Date dataentregalab) {
        this.dataentregalab = dataentregalab;
    }

    public int getQtdevolume() {
        return qtdevolume;
    }

    public void setQtdevolume(int qtdevolume) {
        this.qtdevolume = qtdevolume;
    }

    public boolean isFrete() {
        return frete;
    }

    public void setFrete(boolean frete) {
        this.frete = frete;
    }

    public float getValorfrete() {
        return valorfrete;
    }

    public void setValorfrete(float valorfrete) {
        this.valorfrete = valorfrete;
    }

    public String getCodigoobjeto() {
        return codigoobjeto;
    }

    public void setCodigoobjeto(String codigoobjeto) {
        this.codigoobjeto = codigoobjeto;
    }

    public Date getDataenviocadastro() {
        return dataenviocadastro;
    }

    public void setDataenviocadastro(Date dataenviocadastro) {
        this.dataenviocadastro = dataenviocadastro;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
    
    
}
