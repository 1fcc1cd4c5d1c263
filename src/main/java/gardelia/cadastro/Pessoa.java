/*
 * Pessoa holds one registered party, either an individual or a company, as a serializable bean
 * whose fields map one to one to JSON properties. carregaPessoa builds one from the first row of a
 * "view_pessoa" query made through DAO_LAB. carregaLaudoModelos then follows a link table, keyed
 * by this object's id, to fill laudos_modelo in a second query. getNomeHTML turns the identity
 * fields into an HTML fragment. The two list fields are left out of JSON and have to be loaded by
 * separate calls.
 */
package gardelia.cadastro;

import gardelia.dao.DAO_LAB;
import gardelia.laudomodelo.LaudoModelo_onedesk_pessoa;
import gardelia.laudomodelo.Laudomodelo_onedesk;
import gardelia.utils.FormatadorHTML;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jackson serializes this class through the property filter registered under
 * "insert_update_filter", so any ObjectMapper that writes a Pessoa must be given a FilterProvider
 * with that id, or serialization fails.
 */
@JsonFilter("insert_update_filter")
public class Pessoa implements Serializable{
	
    /**
     * Primary key. It is the only field equals compares, and both load methods put it into their
     * queries.
     */
    private long id;
	
	private String nome;
	/**
	 * getNomeHTML reads this field with tipo.equals("F"), so it must be set before that call. "F"
	 * picks the individual layout and every other value picks the company layout.
	 */
	private String tipo;
	private String razaosocial;
	private String codintegracao;
	private boolean bloqueado;
	private boolean cadastroweb;
	private boolean enviaremail;
	private boolean web;
	
	private boolean cliente;
	private boolean fornecedor;
	private boolean cobranca;
	
	private String cod1;
	private String cod2;
	private String email;
	private String senha;
	
	private String ccopia;
	private String contato;
	private String fone;
	private String celular;
        private String celular2;
	private String celular3;
        
	private String pais;
	private String estado;
	private Long cidade;
	
	private String cep;
	private String endereco;
	private String bairro;
	private String numero;
	private String complemento;
	private Long pessoasolicitante;
	private Long pessoacobranca;
	private Long convenio;
	
	private String cod_proagrica;
	private Long cod_ceres_desktop;
	private String cod_asaas;
	
	private String mapa;
	private boolean dataceres_padrao;
 
	/**
	 * Primitive ints, so a party that has never been set here reads 0, not null.
	 */
	private int fatura_lote_mes;
	private int fatura_lote_dia;
	
	/**
	 * The fields prefixed view_ are extra columns that can be filled when the object is read from
	 * "view_pessoa" in carregaPessoa.
	 */
	private String view_pessoa_cpf_cnpj;
	private String view_razao_social_nome;
	private String view_cidade_nome;
	private String view_convenio_nome;
	private boolean view_convenio_ativo;
	private String view_solicitante_nome;
	private String view_cobranca_nome;
	private java.util.Date view_mes_ultima_fatura;
	private java.util.Date view_mes_proxima_fatura;;
	
	
	/**
	 * Returns the plain name, which is null when nome was never set.
	 */
	@Override
	public String toString() {
		return getNome();
	}
	
	/**
	 * Two objects are equal when their ids match, whatever their other fields hold. A null
	 * argument or one of another type raises an exception inside the try, and the catch turns it
	 * into false.
	 */
	@Override
	public boolean equals(Object o) {
		try{
			Pessoa tmp = ((Pessoa)o);
			return tmp.getId() == this.getId();
		}catch(Exception e){
			return false;
		}
	}
	
	@JsonIgnore
	private List<Laudomodelo_onedesk>  laudos_modelo = new ArrayList<>();
	
	/**
	 * The first query fetches the link rows for this id. Repeated model ids are dropped, and the
	 * rest are joined into one "or" filter, so links to models 3, 7 and 3 become
	 * "laudomodelo_onedesk?or=(id.eq.3,id.eq.7)". Exceptions from either DAO call propagate to the
	 * caller.
	 */
	public void carregaLaudoModelos(DAO_LAB dao_lab) throws Exception{
		Laudomodelo_onedesk[] tmps = null;
		LaudoModelo_onedesk_pessoa[] lms_analises = dao_lab.listObject(LaudoModelo_onedesk_pessoa[].class, "laudomodelo_onedesk_pessoa?pessoa=eq." + this.getId());
		if (lms_analises != null){
			String query = "";
			List<Long> tmp = new ArrayList<>();
			for (LaudoModelo_onedesk_pessoa uc : lms_analises){
				if (!tmp.contains(uc.getLaudomodelo_onedesk())){
					tmp.add(uc.getLaudomodelo_onedesk());
					// Adds a comma before every id except the first, because query still holds the
					// initial empty literal only until the first append.
					if (query != ""){
						query += ",";
					}
					query += "id.eq." + uc.getLaudomodelo_onedesk();
				}		
			}
			// The second query runs only when at least one link exists, so an empty link result
			// never produces an empty "or=()" filter.
			if (tmp.size() > 0){
				query = "laudomodelo_onedesk?or=(" + query + ")";
				tmps = dao_lab.listObject(Laudomodelo_onedesk[].class, query);
			}
		}
		// Both branches replace the list with a new one instead of clearing it. After the call the
		// field is never null, and it is empty when there are no links or when the DAO returned
		// null.
		if (tmps != null){
			this.setLaudos_modelo(new ArrayList<Laudomodelo_onedesk>());
			this.getLaudos_modelo().addAll(Arrays.asList(tmps));
		}else{
			this.setLaudos_modelo(new ArrayList<Laudomodelo_onedesk>());
		}
    }
        
	/**
	 * Returns the first matching row, or null when none match. Any exception, including a null
	 * array from the DAO (which makes x.length fail), is printed and also returns null, so callers
	 * cannot tell a missing row from a failed load.
	 */
	public static Pessoa carregaPessoa(long pessoa_id, DAO_LAB dao){
            try{
                Pessoa pessoa = null;
                Pessoa[] x = dao.listObject(Pessoa[].class, "view_pessoa?id=eq." + pessoa_id);
                if (x.length > 0){
                    pessoa = x[0];
                }
                return pessoa;
            }catch(Exception e){
                e.printStackTrace();
                return null;
            }
	} 
	
	 /**
	  * Kept out of JSON because it is a derived getter. A null tipo throws NullPointerException.
	  */
	 @JsonIgnore
	 public String getNomeHTML(){
			// Example: tipo "F" with nome and CPF set gives "<b>Nome: </b>" + name + "<br><b>CPF:
			// </b>" + number. Null parts become empty strings.
			if (this.tipo.equals("F")){
				return  "<b>Nome: </b>" + FormatadorHTML.addScape(this.getNome()!=null?this.getNome():"") + 
						"<br><b>CPF: </b>" + (this.getView_pessoa_cpf_cnpj()!=null?this.getView_pessoa_cpf_cnpj():"");
			}else{
				// Company layout with three labelled lines. Razão social and nome go through
				// FormatadorHTML.addScape, but the CPF/CNPJ value is inserted as it is.
				return  "<b>Razão Social: </b>" + FormatadorHTML.addScape(this.getRazaosocial()!=null?this.getRazaosocial():"") + 
						"<br><b>Nome: </b>" + FormatadorHTML.addScape(this.getNome()!=null?this.getNome():"") + 
						"<br><b>CNPJ: </b>" + (this.getView_pessoa_cpf_cnpj()!=null?this.getView_pessoa_cpf_cnpj():"");
			}
		}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public boolean isBloqueado() {
		return bloqueado;
	}

	public void setBloqueado(boolean bloqueado) {
		this.bloqueado = bloqueado;
	}

	public boolean isCadastroweb() {
		return cadastroweb;
	}

	public void setCadastroweb(boolean cadastroweb) {
		this.cadastroweb = cadastroweb;
	}

	public String getCcopia() {
		return ccopia;
	}

	public void setCcopia(String ccopia) {
		this.ccopia = ccopia;
	}

	public String getCelular() {
		return celular;
	}

	public void setCelular(String celular) {
		this.celular = celular;
	}

	public Long getCidade() {
		return cidade;
	}

	public void setCidade(Long cidade) {
		this.cidade = cidade;
	}

	public boolean isCliente() {
		return cliente;
	}

	public void setCliente(boolean cliente) {
		this.cliente = cliente;
	}

	public String getCod1() {
		return cod1;
	}

	public void setCod1(String cod1) {
		this.cod1 = cod1;
	}

	public String getCod2() {
		return cod2;
	}

	public void setCod2(String cod2) {
		this.cod2 = cod2;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public boolean isEnviaremail() {
		return enviaremail;
	}

	public void setEnviaremail(boolean enviaremail) {
		this.enviaremail = enviaremail;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getFone() {
		return fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	public boolean isFornecedor() {
		return fornecedor;
	}

	public void setFornecedor(boolean fornecedor) {
		this.fornecedor = fornecedor;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getRazaosocial() {
		return razaosocial;
	}

	public void setRazaosocial(String razaosocial) {
		this.razaosocial = razaosocial;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public boolean isWeb() {
		return web;
	}

	public void setWeb(boolean web) {
		this.web = web;
	}

	public String getCodintegracao() {
		return codintegracao;
	}

	public void setCodintegracao(String codintegracao) {
		this.codintegracao = codintegracao;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public boolean isCobranca() {
		return cobranca;
	}

	public void setCobranca(boolean cobranca) {
		this.cobranca = cobranca;
	}

	public String getCelular2() {
		return celular2;
	}

	public void setCelular2(String celular2) {
		this.celular2 = celular2;
	}

	public String getCelular3() {
		return celular3;
	}

	public void setCelular3(String celular3) {
		this.celular3 = celular3;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public Long getConvenio() {
		return convenio;
	}

	public void setConvenio(Long convenio) {
		this.convenio = convenio;
	}

	public String getContato() {
		return contato;
	}

	public void setContato(String contato) {
		this.contato = contato;
	}

	public Long getPessoasolicitante() {
		return pessoasolicitante;
	}

	public void setPessoasolicitante(Long pessoasolicitante) {
		this.pessoasolicitante = pessoasolicitante;
	}

	public Long getPessoacobranca() {
		return pessoacobranca;
	}

	public void setPessoacobranca(Long pessoacobranca) {
		this.pessoacobranca = pessoacobranca;
	}

	public String getView_pessoa_cpf_cnpj() {
		return view_pessoa_cpf_cnpj;
	}

	public void setView_pessoa_cpf_cnpj(String view_pessoa_cpf_cnpj) {
		this.view_pessoa_cpf_cnpj = view_pessoa_cpf_cnpj;
	}

	public String getView_cidade_nome() {
		return view_cidade_nome;
	}

	public void setView_cidade_nome(String view_cidade_nome) {
		this.view_cidade_nome = view_cidade_nome;
	}

	public String getCod_proagrica() {
		return cod_proagrica;
	}

	public void setCod_proagrica(String cod_proagrica) {
		this.cod_proagrica = cod_proagrica;
	}

	/**
	 * Returns the live list, so adding to it changes this object. carregaLaudoModelos swaps in a
	 * new list rather than changing the one handed out earlier.
	 */
	public List<Laudomodelo_onedesk> getLaudos_modelo() {
		return laudos_modelo;
	}

	/**
	 * Accepts null, which would break carregaLaudoModelos only if it were called in between,
	 * because that method always sets a new list before adding to it.
	 */
	public void setLaudos_modelo(List<Laudomodelo_onedesk> laudos_modelo) {
		this.laudos_modelo = laudos_modelo;
	}

	public Long getCod_ceres_desktop() {
		return cod_ceres_desktop;
	}

	public void setCod_ceres_desktop(Long cod_ceres_desktop) {
		this.cod_ceres_desktop = cod_ceres_desktop;
	}

	public String getCod_asaas() {
		return cod_asaas;
	}

	public void setCod_asaas(String cod_asaas) {
		this.cod_asaas = cod_asaas;
	}

	public String getMapa() {
		return mapa;
	}

	public void setMapa(String mapa) {
		this.mapa = mapa;
	}

	public boolean isDataceres_padrao() {
		return dataceres_padrao;
	}

	public void setDataceres_padrao(boolean dataceres_padrao) {
		this.dataceres_padrao = dataceres_padrao;
	}

	public String getView_convenio_nome() {
		return view_convenio_nome;
	}

	public void setView_convenio_nome(String view_convenio_nome) {
		this.view_convenio_nome = view_convenio_nome;
	}

	public boolean isView_convenio_ativo() {
		return view_convenio_ativo;
	}

	public void setView_convenio_ativo(boolean view_convenio_ativo) {
		this.view_convenio_ativo = view_convenio_ativo;
	}

	public String getView_solicitante_nome() {
		return view_solicitante_nome;
	}

	public void setView_solicitante_nome(String view_solicitante_nome) {
		this.view_solicitante_nome = view_solicitante_nome;
	}

	public String getView_cobranca_nome() {
		return view_cobranca_nome;
	}

	public void setView_cobranca_nome(String view_cobranca_nome) {
		this.view_cobranca_nome = view_cobranca_nome;
	}

	public int getFatura_lote_dia() {
		return fatura_lote_dia;
	}

	public void setFatura_lote_dia(int fatura_lote_dia) {
		this.fatura_lote_dia = fatura_lote_dia;
	}

	public int getFatura_lote_mes() {
		return fatura_lote_mes;
	}

	public void setFatura_lote_mes(int fatura_lote_mes) {
		this.fatura_lote_mes = fatura_lote_mes;
	}

	public java.util.Date getView_mes_ultima_fatura() {
		return view_mes_ultima_fatura;
	}

	public void setView_mes_ultima_fatura(java.util.Date view_mes_ultima_fatura) {
		this.view_mes_ultima_fatura = view_mes_ultima_fatura;
	}

	public java.util.Date getView_mes_proxima_fatura() {
		return view_mes_proxima_fatura;
	}

	public void setView_mes_proxima_fatura(java.util.Date view_mes_proxima_fatura) {
		this.view_mes_proxima_fatura = view_mes_proxima_fatura;
	}

	public String getView_razao_social_nome() {
		return view_razao_social_nome;
	}

	public void setView_razao_social_nome(String view_razao_social_nome) {
		this.view_razao_social_nome = view_razao_social_nome;
	}

	/**
	 * Returns the live list, which starts empty because the field is initialized at its
	 * declaration.
	 */
	public List<Dataceres_usuario_pessoa> getDataceres_usuarios() {
		return dataceres_usuarios;
	}

	public void setDataceres_usuarios(List<Dataceres_usuario_pessoa> dataceres_usuarios) {
		this.dataceres_usuarios = dataceres_usuarios;
	}
	
	@JsonIgnore
	private List<Dataceres_usuario_pessoa>  dataceres_usuarios = new ArrayList<>();
	
}
