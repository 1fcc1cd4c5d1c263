/*
 * Represents one user account and the data loaded around it. Its active groups and permitted
 * FaturaCaixaTipo entries come from DAO_LAB, the clients it can reach come from DAO_CERES, and an
 * id comes from DAO_SIG. carregaGrupos, carregaCaixas and loadSig each fill a field kept out of
 * JSON, so they must run before the matching getter is read. Users are equal by login and sort by
 * name through getComparador, and criptografaSenha turns a plain password into a hex MD5 digest.
 */
package gardelia.users;

import gardelia.dao.DAO_CERES;
import gardelia.dao.DAO_LAB;
import gardelia.dao.DAO_SIG;
import gardelia.fatura.FaturaCaixaTipo;
import gardelia.fatura.FaturaCaixaTipoPermissao;
import gardelia.utils.Cripto;
import gardelia.utils.FormatadorHTML;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Jackson serializes this class through whichever property filter the ObjectMapper registers under
 * this id.
 */
@JsonFilter("insert_update_filter")
public class Usuario implements Serializable{

	private String login;
	private String email;
	private String senha;
	private String urlimagem;
	private boolean ativo;
	private String nome;
	private boolean ceres;
	private boolean administrador;
	private boolean suporte;
	private boolean analista;
	private boolean loggedin;
	private String ultimapaginaacessada;
	private Date ultimoacesso;
	private boolean debug;
	private String art_username;
	private boolean permissao_financeiro;
	private String fone;
	private String permissao_ip;
	
	@JsonIgnore
	private List<Usuariogrupo> grupos = new ArrayList<>();
	
	@JsonIgnore
	private List<FaturaCaixaTipo> caixas = new ArrayList<>();
	
	@JsonIgnore
	private Long sig_id;
	
	
	/**
	 * Returns the hex form of the MD5 digest of the password. A null or empty password returns
	 * null, and so does any failure while hashing, after its stack trace is printed.
	 */
	public static String criptografaSenha(String senha) {
		try {
			
			if ((senha == null) || (senha.equals("")))
				return null;
			
			// The bytes come from the platform default charset, so the digest of a non-ASCII
			// password depends on that setting.
			byte[] b = Cripto.digest(senha.getBytes(), "md5");
			senha = Cripto.byteArrayToHexString(b);
			return senha;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Loads the user's active groups in two queries. The first reads the link rows for this login,
	 * and the second fetches the distinct group ids those rows name, filtered to ativo.
	 */
	public void carregaGrupos(DAO_LAB dao_lab) throws Exception{
		
		Usuariogrupo[] tmps = null;
		UsuarioGrupousUario[] ucus = dao_lab.listObject(UsuarioGrupousUario[].class, "usuariogrupousuario?login=eq."+FormatadorHTML.urlEncode(this.getLogin()));
		
		if (ucus != null) {
			String query = "";
			List<Long> tmp = new ArrayList<>();
			// Group ids are collected without duplicates. For example, link rows for groups 3, 3
			// and 7 build "usuariogrupo?or=(id.eq.3,id.eq.7)&ativo=eq.true".
			for (UsuarioGrupousUario uc : ucus) {
				if (!tmp.contains(uc.getUsuariogrupo())) {
					tmp.add(uc.getUsuariogrupo());
					// The first id is written without a leading comma, because at that point query
					// still holds the initial empty literal.
					if (query!="")
						query=query+",";
					
					query = query + "id.eq." +uc.getUsuariogrupo();
				}
			}
			
			if (tmp.size() > 0) {
				query = "usuariogrupo?or=("+query+")";
				query = query + "&ativo=eq.true";
				tmps = dao_lab.listObject(Usuariogrupo[].class, query);
			}
		}
		
		// When no links exist, grupos becomes an empty ArrayList. Otherwise it becomes a
		// fixed-size list backed by the returned array.
		if (tmps != null)
			this.grupos = Arrays.asList(tmps);
		else
			this.grupos = new ArrayList<>();
		
	}
	
	/**
	 * Builds the user's FaturaCaixaTipo list from two parts. Restricted types come first, and only
	 * those this login has permission rows for. After them come all unrestricted types.
	 */
	public void carregaCaixas(DAO_LAB dao_lab) throws Exception{
		// The list is reset first so that repeated calls do not pile up entries.
		this.caixas = new ArrayList<>();
		FaturaCaixaTipo[] tmps = null;
		FaturaCaixaTipoPermissao[] fctp =  dao_lab.listObject(FaturaCaixaTipoPermissao[].class, "faturacaixatipopermissao?usuario=eq."+FormatadorHTML.urlEncode(this.getLogin()));
		if (fctp != null) {
			String query = "";
			List<Long> tmp = new ArrayList<>();
			for (FaturaCaixaTipoPermissao uc : fctp) {
				if (!tmp.contains(uc.getCaixatipo())) {
					tmp.add(uc.getCaixatipo());
					if (query!="")
						query=query+",";
					
					query = query + "id.eq." +uc.getCaixatipo();
				}
			}
			
			if (tmp.size() == 0) {
				this.caixas = new ArrayList<>();
			} else {
				query = "faturacaixatipo?or=("+query+")";
				// Permission rows only unlock types that are restricted, not blocked and not
				// deactivated.
				query = query + "&restrito=eq.true&bloquear=eq.false&desativado=eq.false";
				
				tmps = dao_lab.listObject(FaturaCaixaTipo[].class, query);
				for (FaturaCaixaTipo x : tmps) {
					this.caixas.add(x);
				}
			}
		}
		
		// The unrestricted types are appended even when the user has no permission rows. Because
		// restrito differs, they cannot repeat any type added above.
		FaturaCaixaTipo[] tmps2 = dao_lab.listObject(FaturaCaixaTipo[].class, "faturacaixatipo?restrito=eq.false&bloquear=eq.false&desativado=eq.false");
		
		for (FaturaCaixaTipo x : tmps2) {
			this.caixas.add(x);
		}
		
	}
	
	
	/**
	 * Compares by login alone. A null or non-Usuario argument, or a null login on the other
	 * object, ends in false.
	 */
	public boolean equals(Object o) {
		try {
			Usuario tmp = (Usuario)o;
			return tmp.getLogin().equals(this.getLogin());
		} catch (Exception e) {
			return false;
		}		
	}
	
	/**
	 * Orders users by nome with plain String.compareTo, so the order is case-sensitive and a null
	 * nome throws.
	 */
	public static Comparator<Usuario>getComparador(){
		return (Usuario usuario1, Usuario usuario2)->{
			return usuario1.getNome().compareTo(usuario2.getNome());	
		};
    }
	
	
	public String toString() {
		return this.getNome(); 
	}
	
	/**
	 * Users flagged ceres get every active client with a non-null codlab_nome, ordered by label,
	 * as a fixed-size list. Other users get only the clients the DAO function links to their
	 * login.
	 */
	public List<Cliente> getClientes(DAO_CERES dao) throws Exception{
		
		if (this.isCeres()){
				
			Cliente[] clientes =  dao.listObject(Cliente[].class, "cliente?ativo=eq.true&codlab_nome=neq.null&order=label");
			return Arrays.asList(clientes);
		}
		
		return dao.func_obter_clientes_por_usuario(this.login);
	}
	
	/**
	 * Stores the id that func_get_user returns for this user's login, name, email and active flag.
	 */
	public void loadSig(DAO_SIG dao_sig) throws Exception{
		
		this.sig_id = dao_sig.func_get_user(this.login, this.nome, this.email, this.ativo);
		
	}
	
	public String getSenha() {
		return senha;
	}
	public void setSenha(String senha) {
		this.senha = senha;
	}
	public String getLogin() {
		return login;
	}
	public void setLogin(String login) {
		this.login = login;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getUrlimagem() {
		return urlimagem;
	}
	public void setUrlimagem(String urlimagem) {
		this.urlimagem = urlimagem;
	}
	public boolean isAtivo() {
		return ativo;
	}
	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public boolean isCeres() {
		return ceres;
	}
	public void setCeres(boolean ceres) {
		this.ceres = ceres;
	}
	public boolean isAdministrador() {
		return administrador;
	}
	public void setAdministrador(boolean administrador) {
		this.administrador = administrador;
	}
	public boolean isSuporte() {
		return suporte;
	}
	public void setSuporte(boolean suporte) {
		this.suporte = suporte;
	}

	public boolean isAnalista() {
		return analista;
	}

	public void setAnalista(boolean analista) {
		this.analista = analista;
	}

	public boolean isLoggedin() {
		return loggedin;
	}

	public void setLoggedin(boolean loggedin) {
		this.loggedin = loggedin;
	}

	public String getUltimapaginaacessada() {
		return ultimapaginaacessada;
	}

	public void setUltimapaginaacessada(String ultimapaginaacessada) {
		this.ultimapaginaacessada = ultimapaginaacessada;
	}

	public Date getUltimoacesso() {
		return ultimoacesso;
	}

	public void setUltimoacesso(Date ultimoacesso) {
		this.ultimoacesso = ultimoacesso;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public String getArt_username() {
		return art_username;
	}

	public void setArt_username(String art_username) {
		this.art_username = art_username;
	}

	public List<Usuariogrupo> getGrupos() {
		return grupos;
	}

	public void setGrupos(List<Usuariogrupo> grupos) {
		this.grupos = grupos;
	}

	public List<FaturaCaixaTipo> getCaixas() {
		return caixas;
	}

	public void setCaixas(List<FaturaCaixaTipo> caixas) {
		this.caixas = caixas;
	}

	/**
	 * The stored value is a Long that this getter unboxes, so read it only after loadSig or
	 * setSig_id has given it a value.
	 */
	public long getSig_id() {
		return sig_id;
	}

	public void setSig_id(long sig_id) {
		this.sig_id = sig_id;
	}

	public boolean isPermissao_financeiro() {
		return permissao_financeiro;
	}

	public void setPermissao_financeiro(boolean permissao_financeiro) {
		this.permissao_financeiro = permissao_financeiro;
	}

	public String getFone() {
		return fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	public String getPermissao_ip() {
		return permissao_ip;
	}

	public void setPermissao_ip(String permissao_ip) {
		this.permissao_ip = permissao_ip;
	}
	
	
	
}
