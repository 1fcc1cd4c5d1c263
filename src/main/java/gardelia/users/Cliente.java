/*
 * Holds one client's settings record as read through DAO_CERES, together with the client's users
 * and a DAO_LAB handle, both kept out of JSON. carregaCliente builds an instance by looking up an
 * exact name. carregaUsuarios then fills the user list, and pesquisaUsuarios reloads that list on
 * every call before filtering it. Two clients are equal when their nome matches, and nome also
 * gives the directory name produced by nome4DiretorioS3.
 */
package gardelia.users;

import gardelia.dao.DAO_CERES;
import gardelia.dao.DAO_LAB;
import gardelia.utils.FormatadorHTML;
import gardelia.utils.RetiraAcento;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Cliente implements Serializable{

	private String nome;
	private String label;
	private String persistence;
	private boolean ativo;
	private int analises;
	private boolean analisesilimitadas;
	private String buckets3;
	private String urllogo;
	private String urlheader;
	private String urllogo_mini;
	private String url_reports;
	private String jasper_mapa_cachimbagem;
	private String jasper_qtd_amostra_mapa_cachimbagem;
	private boolean destravarleituratodosanalistas;
	private String interfacefundo;
	private String interfaceloginlogo;
	private String laudomodelopadrao;
	private String interfacedashboardlogo;
	private boolean codlab_ativo;
	private String codlab_nome;
	private int dbv;
	private Date dbvdata;
	private String cnpj;
	private String cnpjapi;
	private boolean uloadlaudomanual;
	private boolean aprovacaofinanceiro;
	private boolean atividadeevento;
	
	private String ceres2_versao;
	private String dbname;
	private String ceres2_logo;
	private String ceres2_logo_mini;
	
	/**
	 * Jackson neither writes nor reads this field. It stays null until carregaUsuarios,
	 * pesquisaUsuarios or setUsuarios fills it.
	 */
	@JsonIgnore
	private List<Usuario> usuarios;
	
	/**
	 * Kept out of JSON so the DAO handle never travels with the client's fields. In this class it
	 * is set only through setDao.
	 */
	@JsonIgnore
	private DAO_LAB dao;
	
	public static final String ESSENTIAL = "Essential";
	public static final String BASIC = "Basic";
	public static final String STANDARD = "Standard";
	public static final String PLUS = "Plus";
	
	public static final String[] VERCOES = { ESSENTIAL, BASIC, STANDARD, PLUS };
	
	/**
	 * Compares by nome alone. A null or non-Cliente argument, or a null nome on the other object,
	 * ends in false through the caught exception rather than a thrown one.
	 */
	public boolean equals(Object o) {
		try {
			Cliente tmp = (Cliente)o;
			return tmp.getNome().equals(this.getNome());
		} catch (Exception e) {
			return false;
		}		
	}
	

	/**
	 * Lowercases nome and turns each space into an underscore, then passes the result through
	 * RetiraAcento.removeEspeciais. For example, "Lab Solo Norte" becomes "lab_solo_norte" before
	 * that last step. nome must be set, or toLowerCase throws.
	 */
	public String nome4DiretorioS3() {

		return RetiraAcento.removeEspeciais(this.nome.toLowerCase().replace(" ", "_"));
	}
	
	/**
	 * Replaces usuarios with the DAO result as is. Unlike setUsuarios it does not sort, so the
	 * order is whatever func_obter_usuarios_por_cliente returns.
	 */
	public void carregaUsuarios(DAO_CERES dao) throws Exception{
		usuarios = dao.func_obter_usuarios_por_cliente(this.getNome());
	}

	/**
	 * Returns the client whose nome equals client_nome exactly, or null when there is none.
	 */
	public static Cliente carregaCliente(String client_nome, DAO_CERES dao) {
		
		try {
			Cliente cliente = null;
			// The name is URL-encoded so that spaces, accents or separators in it stay inside the
			// filter value instead of splitting the query string.
			Cliente[] x = dao.listObject(Cliente[].class, "cliente?nome=eq." + FormatadorHTML.urlEncode(client_nome));
			
			// When several rows share the name, the first row returned wins. An empty array leaves
			// cliente null.
			if (x.length > 0)
				cliente = x[0];
			
			return cliente;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	/**
	 * Returns the client's users, optionally only analysts, whose login contains the given text
	 * ignoring case. login must not be null. An empty login means no login filter.
	 */
	public List<Usuario> pesquisaUsuarios(boolean apenas_analistas, String login, DAO_CERES dao_ceres) throws Exception{
		List<Usuario> users = new ArrayList<>();
		// The list is reloaded from the DAO on each call, so any list given earlier through
		// setUsuarios is replaced here.
		this.carregaUsuarios(dao_ceres);
		for (Usuario user : this.usuarios) {
			// Non-analysts are skipped before the login test, so with apenas_analistas set an
			// empty login returns every analyst.
			if (apenas_analistas && !user.isAnalista())
				continue;
			
			// Both sides are uppercased before contains. For example, login "ana" matches user
			// login "MARIANA" because "MARIANA" contains "ANA".
			if (!login.equals("")) {
				if (user.getLogin().toUpperCase().contains(login.toUpperCase()))
					users.add(user);
			} else
				users.add(user);
		}
			
		return users;
	}
	
	/**
	 * Shows label rather than nome, and returns null when label is unset.
	 */
	public String toString() {
		return this.getLabel(); 
	}

	
	public DAO_LAB getDao() {
		return dao;
	}

	public void setDao(DAO_LAB dao) {
		this.dao = dao;
	}

	
	public List<Usuario> getUsuarios() {
		return usuarios;
	}

	/**
	 * Sorts the given list in place by user name before storing it, so the caller's list is
	 * reordered too. The list must allow sorting, and every user needs a non-null nome or the
	 * comparator throws.
	 */
	public void setUsuarios(List<Usuario> usuarios) {
		Collections.sort(usuarios,Usuario.getComparador());
				
		this.usuarios = usuarios;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getPersistence() {
		return persistence;
	}

	public void setPersistence(String persistence) {
		this.persistence = persistence;
	}

	public boolean isAtivo() {
		return ativo;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	public int getAnalises() {
		return analises;
	}

	public void setAnalises(int analises) {
		this.analises = analises;
	}

	public boolean isAnalisesilimitadas() {
		return analisesilimitadas;
	}

	public void setAnalisesilimitadas(boolean analisesilimitadas) {
		this.analisesilimitadas = analisesilimitadas;
	}

	public String getBuckets3() {
		return buckets3;
	}

	public void setBuckets3(String buckets3) {
		this.buckets3 = buckets3;
	}

	public String getUrllogo() {
		return urllogo;
	}

	public void setUrllogo(String urllogo) {
		this.urllogo = urllogo;
	}

	public String getUrllogo_mini() {
		return urllogo_mini;
	}

	public void setUrllogo_mini(String urllogo_mini) {
		this.urllogo_mini = urllogo_mini;
	}

	public String getUrl_reports() {
		return url_reports;
	}

	public void setUrl_reports(String url_reports) {
		this.url_reports = url_reports;
	}

	public String getJasper_mapa_cachimbagem() {
		return jasper_mapa_cachimbagem;
	}

	public void setJasper_mapa_cachimbagem(String jasper_mapa_cachimbagem) {
		this.jasper_mapa_cachimbagem = jasper_mapa_cachimbagem;
	}

	public String getJasper_qtd_amostra_mapa_cachimbagem() {
		return jasper_qtd_amostra_mapa_cachimbagem;
	}

	public void setJasper_qtd_amostra_mapa_cachimbagem(String jasper_qtd_amostra_mapa_cachimbagem) {
		this.jasper_qtd_amostra_mapa_cachimbagem = jasper_qtd_amostra_mapa_cachimbagem;
	}

	public boolean isDestravarleituratodosanalistas() {
		return destravarleituratodosanalistas;
	}

	public void setDestravarleituratodosanalistas(boolean destravarleituratodosanalistas) {
		this.destravarleituratodosanalistas = destravarleituratodosanalistas;
	}

	public String getInterfacefundo() {
		return interfacefundo;
	}

	public void setInterfacefundo(String interfacefundo) {
		this.interfacefundo = interfacefundo;
	}

	public String getInterfaceloginlogo() {
		return interfaceloginlogo;
	}

	public void setInterfaceloginlogo(String interfaceloginlogo) {
		this.interfaceloginlogo = interfaceloginlogo;
	}

	public String getLaudomodelopadrao() {
		return laudomodelopadrao;
	}

	public void setLaudomodelopadrao(String laudomodelopadrao) {
		this.laudomodelopadrao = laudomodelopadrao;
	}

	public String getInterfacedashboardlogo() {
		return interfacedashboardlogo;
	}

	public void setInterfacedashboardlogo(String interfacedashboardlogo) {
		this.interfacedashboardlogo = interfacedashboardlogo;
	}

	public boolean isCodlab_ativo() {
		return codlab_ativo;
	}

	public void setCodlab_ativo(boolean codlab_ativo) {
		this.codlab_ativo = codlab_ativo;
	}

	public String getCodlab_nome() {
		return codlab_nome;
	}

	public void setCodlab_nome(String codlab_nome) {
		this.codlab_nome = codlab_nome;
	}

	public int getDbv() {
		return dbv;
	}

	public void setDbv(int dbv) {
		this.dbv = dbv;
	}

	public Date getDbvdata() {
		return dbvdata;
	}

	public void setDbvdata(Date dbvdata) {
		this.dbvdata = dbvdata;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getCnpjapi() {
		return cnpjapi;
	}

	public void setCnpjapi(String cnpjapi) {
		this.cnpjapi = cnpjapi;
	}

	public boolean isUloadlaudomanual() {
		return uloadlaudomanual;
	}

	public void setUloadlaudomanual(boolean uloadlaudomanual) {
		this.uloadlaudomanual = uloadlaudomanual;
	}

	public boolean isAprovacaofinanceiro() {
		return aprovacaofinanceiro;
	}

	public void setAprovacaofinanceiro(boolean aprovacaofinanceiro) {
		this.aprovacaofinanceiro = aprovacaofinanceiro;
	}


	public boolean isAtividadeevento() {
		return atividadeevento;
	}


	public void setAtividadeevento(boolean atividadeevento) {
		this.atividadeevento = atividadeevento;
	}


	public String getCeres2_versao() {
		return ceres2_versao;
	}


	public void setCeres2_versao(String ceres2_versao) {
		this.ceres2_versao = ceres2_versao;
	}


	public String getDbname() {
		return dbname;
	}


	public void setDbname(String dbname) {
		this.dbname = dbname;
	}


	public String getCeres2_logo() {
		return ceres2_logo;
	}


	public void setCeres2_logo(String ceres2_logo) {
		this.ceres2_logo = ceres2_logo;
	}


	public String getCeres2_logo_mini() {
		return ceres2_logo_mini;
	}


	public void setCeres2_logo_mini(String ceres2_logo_mini) {
		this.ceres2_logo_mini = ceres2_logo_mini;
	}


	public String getUrlheader() {
		return urlheader;
	}


	public void setUrlheader(String urlheader) {
		this.urlheader = urlheader;
	}
	
	
	
}
