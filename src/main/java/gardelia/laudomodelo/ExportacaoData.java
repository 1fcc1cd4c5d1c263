package gardelia.laudomodelo;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

@JsonFilter(value = "insert_update_filter")
public class ExportacaoData implements Serializable {

    @Override
    public boolean equals (Object o) {
        try {
            ExportacaoData tmp = (ExportacaoData) o;
            return tmp.getAmostra_id() == this.getAmostra_id();
        } catch (Exception ex) {
            return false;
        }
    }


    //---------------- Amostra
    private long amostra_id;
    private Date amostra_data_id;
    private long amostra_numero;
    private long amostra_ano;
    private String amostra_numero_ano;
    private String amostra_descricao;
    private String amostra_profundidade;
    private String amostra_talhao;
    private String amostra_talhao_area;

    //---------------- Pedido
    private long pedido_id;
    private long pedido_numero;
    private long pedido_ano;
    private String pedido_numero_ano;
    private String pedido_entrada;
    private String pedido_emissao;
    private String pedido_previsao;
    private String pedido_aprovacao;
    private String pedido_cultura;
    private String pedido_convenio;
    private long pedido_analise_id;

    //---------------- Laudo
    private long laudo_numero;
    private long laudo_ano;
    private String laudo_numero_ano;
    private String laudo_data;
    private String laudo_data_aprovacao;

    //---------------- Cliente
    private long cliente_id;
    private String cliente_nome;

    //---------------- Solicitante
    private long solicitante_id;
    private String solicitante_nome;

    //---------------- Cobranca    
    private long cobranca_id;
    private String cobranca_nome;

    //---------------- fazenda    
    private long fazenda_id;
    private String fazenda_nome;
    private String fazenda_proprietario;
    private String fazenda_cidade;

    /**
     * @return the amostra_id
     */
    public long getAmostra_id() {
        return amostra_id;
    }

    /**
     * @param amostra_id the amostra_id to set
     */
    public void setAmostra_id(long amostra_id) {
        this.amostra_id = amostra_id;
    }

    /**
     * @return the amostra_numero
     */
    public long getAmostra_numero() {
        return amostra_numero;
    }

    /**
     * @param amostra_numero the amostra_numero to set
     */
    public void setAmostra_numero(long amostra_numero) {
        this.amostra_numero = amostra_numero;
    }

    /**
     * @return the amostra_ano
     */
    public long getAmostra_ano() {
        return amostra_ano;
    }

    /**
     * @param amostra_ano the amostra_ano to set
     */
    public void setAmostra_ano(long amostra_ano) {
        this.amostra_ano = amostra_ano;
    }

    /**
     * @return the amostra_numero_ano
     */
    public String getAmostra_numero_ano() {
        return amostra_numero_ano;
    }

    /**
     * @param amostra_numero_ano the amostra_numero_ano to set
     */
    public void setAmostra_numero_ano(String amostra_numero_ano) {
        this.amostra_numero_ano = amostra_numero_ano;
    }

    /**
     * @return the amostra_descricao
     */
    public String getAmostra_descricao() {
        return amostra_descricao;
    }

    /**
     * @param amostra_descricao the amostra_descricao to set
     */
    public void setAmostra_descricao(String amostra_descricao) {
        this.amostra_descricao = amostra_descricao;
    }

    /**
     * @return the amostra_profundidade
     */
    public String getAmostra_profundidade() {
        return amostra_profundidade;
    }

    /**
     * @param amostra_profundidade the amostra_profundidade to set
     */
    public void setAmostra_profundidade(String amostra_profundidade) {
        this.amostra_profundidade = amostra_profundidade;
    }

    /**
     * @return the amostra_talhao
     */
    public String getAmostra_talhao() {
        return amostra_talhao;
    }

    /**
     * @param amostra_talhao the amostra_talhao to set
     */
    public void setAmostra_talhao(String amostra_talhao) {
        this.amostra_talhao = amostra_talhao;
    }

    /**
     * @return the amostra_talhao_area
     */
    public String getAmostra_talhao_area() {
        return amostra_talhao_area;
    }

    /**
     * @param amostra_talhao_area the amostra_talhao_area to set
     */
    public void setAmostra_talhao_area(String amostra_talhao_area) {
        this.amostra_talhao_area = amostra_talhao_area;
    }

    /**
     * @return the pedido_numero
     */
    public long getPedido_numero() {
        return pedido_numero;
    }

    /**
     * @param pedido_numero the pedido_numero to set
     */
    public void setPedido_numero(long pedido_numero) {
        this.pedido_numero = pedido_numero;
    }

    /**
     * @return the pedido_ano
     */
    public long getPedido_ano() {
        return pedido_ano;
    }

    /**
     * @param pedido_ano the pedido_ano to set
     */
    public void setPedido_ano(long pedido_ano) {
        this.pedido_ano = pedido_ano;
    }

    /**
     * @return the pedido_numero_ano
     */
    public String getPedido_numero_ano() {
        return pedido_numero_ano;
    }

    /**
     * @param pedido_numero_ano the pedido_numero_ano to set
     */
    public void setPedido_numero_ano(String pedido_numero_ano) {
        this.pedido_numero_ano = pedido_numero_ano;
    }

    /**
     * @return the pedido_entrada
     */
    public String getPedido_entrada() {
        return pedido_entrada;
    }

    /**
     * @param pedido_entrada the pedido_entrada to set
     */
    public void setPedido_entrada(String pedido_entrada) {
        this.pedido_entrada = pedido_entrada;
    }

    /**
     * @return the pedido_emissao
     */
    public String getPedido_emissao() {
        return pedido_emissao;
    }

    /**
     * @param pedido_emissao the pedido_emissao to set
     */
    public void setPedido_emissao(String pedido_emissao) {
        this.pedido_emissao = pedido_emissao;
    }

    /**
     * @return the pedido_previsao
     */
    public String getPedido_previsao() {
        return pedido_previsao;
    }

    /**
     * @param pedido_previsao the pedido_previsao to set
     */
    public void setPedido_previsao(String pedido_previsao) {
        this.pedido_previsao = pedido_previsao;
    }

    /**
     * @return the pedido_aprovacao
     */
    public String getPedido_aprovacao() {
        return pedido_aprovacao;
    }

    /**
     * @param pedido_aprovacao the pedido_aprovacao to set
     */
    public void setPedido_aprovacao(String pedido_aprovacao) {
        this.pedido_aprovacao = pedido_aprovacao;
    }

    /**
     * @return the pedido_cultura
     */
    public String getPedido_cultura() {
        return pedido_cultura;
    }

    /**
     * @param pedido_cultura the pedido_cultura to set
     */
    public void setPedido_cultura(String pedido_cultura) {
        this.pedido_cultura = pedido_cultura;
    }

    /**
     * @return the pedido_convenio
     */
    public String getPedido_convenio() {
        return pedido_convenio;
    }

    /**
     * @param pedido_convenio the pedido_convenio to set
     */
    public void setPedido_convenio(String pedido_convenio) {
        this.pedido_convenio = pedido_convenio;
    }

    /**
     * @return the pedido_analise_id
     */
    public long getPedido_analise_id() {
        return pedido_analise_id;
    }

    /**
     * @param pedido_analise_id the pedido_analise_id to set
     */
    public void setPedido_analise_id(long pedido_analise_id) {
        this.pedido_analise_id = pedido_analise_id;
    }

    /**
     * @return the laudo_numero
     */
    public long getLaudo_numero() {
        return laudo_numero;
    }

    /**
     * @param laudo_numero the laudo_numero to set
     */
    public void setLaudo_numero(long laudo_numero) {
        this.laudo_numero = laudo_numero;
    }

    /**
     * @return the laudo_ano
     */
    public long getLaudo_ano() {
        return laudo_ano;
    }

    /**
     * @param laudo_ano the laudo_ano to set
     */
    public void setLaudo_ano(long laudo_ano) {
        this.laudo_ano = laudo_ano;
    }

    /**
     * @return the laudo_numero_ano
     */
    public String getLaudo_numero_ano() {
        return laudo_numero_ano;
    }

    /**
     * @param laudo_numero_ano the laudo_numero_ano to set
     */
    public void setLaudo_numero_ano(String laudo_numero_ano) {
        this.laudo_numero_ano = laudo_numero_ano;
    }

    /**
     * @return the laudo_data
     */
    public String getLaudo_data() {
        return laudo_data;
    }

    /**
     * @param laudo_data the laudo_data to set
     */
    public void setLaudo_data(String laudo_data) {
        this.laudo_data = laudo_data;
    }

    /**
     * @return the laudo_data_aprovacao
     */
    public String getLaudo_data_aprovacao() {
        return laudo_data_aprovacao;
    }

    /**
     * @param laudo_data_aprovacao the laudo_data_aprovacao to set
     */
    public void setLaudo_data_aprovacao(String laudo_data_aprovacao) {
        this.laudo_data_aprovacao = laudo_data_aprovacao;
    }

    /**
     * @return the cliente_id
     */
    public long getCliente_id() {
        return cliente_id;
    }

    /**
     * @param cliente_id the cliente_id to set
     */
    public void setCliente_id(long cliente_id) {
        this.cliente_id = cliente_id;
    }

    /**
     * @return the cliente_nome
     */
    public String getCliente_nome() {
        return cliente_nome;
    }

    /**
     * @param cliente_nome the cliente_nome to set
     */
    public void setCliente_nome(String cliente_nome) {
        this.cliente_nome = cliente_nome;
    }

    /**
     * @return the solicitante_id
     */
    public long getSolicitante_id() {
        return solicitante_id;
    }

    /**
     * @param solicitante_id the solicitante_id to set
     */
    public void setSolicitante_id(long solicitante_id) {
        this.solicitante_id = solicitante_id;
    }

    /**
     * @return the solicitante_nome
     */
    public String getSolicitante_nome() {
        return solicitante_nome;
    }

    /**
     * @param solicitante_nome the solicitante_nome to set
     */
    public void setSolicitante_nome(String solicitante_nome) {
        this.solicitante_nome = solicitante_nome;
    }

    /**
     * @return the cobranca_id
     */
    public long getCobranca_id() {
        return cobranca_id;
    }

    /**
     * @param cobranca_id the cobranca_id to set
     */
    public void setCobranca_id(long cobranca_id) {
        this.cobranca_id = cobranca_id;
    }

    /**
     * @return the cobranca_nome
     */
    public String getCobranca_nome() {
        return cobranca_nome;
    }

    /**
     * @param cobranca_nome the cobranca_nome to set
     */
    public void setCobranca_nome(String cobranca_nome) {
        this.cobranca_nome = cobranca_nome;
    }

    /**
     * @return the fazenda_id
     */
    public long getFazenda_id() {
        return fazenda_id;
    }

    /**
     * @param fazenda_id the fazenda_id to set
     */
    public void setFazenda_id(long fazenda_id) {
        this.fazenda_id = fazenda_id;
    }

    /**
     * @return the fazenda_nome
     */
    public String getFazenda_nome() {
        return fazenda_nome;
    }

    /**
     * @param fazenda_nome the fazenda_nome to set
     */
    public void setFazenda_nome(String fazenda_nome) {
        this.fazenda_nome = fazenda_nome;
    }

    /**
     * @return the fazenda_proprietario
     */
    public String getFazenda_proprietario() {
        return fazenda_proprietario;
    }

    /**
     * @param fazenda_proprietario the fazenda_proprietario to set
     */
    public void setFazenda_proprietario(String fazenda_proprietario) {
        this.fazenda_proprietario = fazenda_proprietario;
    }

    /**
     * @return the fazenda_cidade
     */
    public String getFazenda_cidade() {
        return fazenda_cidade;
    }

    /**
     * @param fazenda_cidade the fazenda_cidade to set
     */
    public void setFazenda_cidade(String fazenda_cidade) {
        this.fazenda_cidade = fazenda_cidade;
    }

    /**
     * @return the amostra_data_id
     */
    public Date getAmostra_data_id() {
        return amostra_data_id;
    }

    /**
     * @param amostra_data_id the amostra_data_id to set
     */
    public void setAmostra_data_id(Date amostra_data_id) {
        this.amostra_data_id = amostra_data_id;
    }

    /**
     * @return the pedido_id
     */
    public long getPedido_id() {
        return pedido_id;
    }

    /**
     * @param pedido_id the pedido_id to set
     */
    public void setPedido_id(long pedido_id) {
        this.pedido_id = pedido_id;
    }
    
}
