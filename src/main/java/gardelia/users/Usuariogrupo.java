/*
 * Describes one user group with an id, an active flag, a name and a semicolon-joined permission
 * string, and two groups are equal by id. getUsuarios resolves the group's members by reading link
 * rows from DAO_LAB and then the user records from DAO_CERES. The valorPermissoes pair converts
 * the permission string to and from a list.
 */
package gardelia.users;

import gardelia.dao.DAO_CERES;
import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Usuariogrupo implements Serializable{

	private long id;
	private boolean ativo;
	private String nome;
	private String permissoes;
	
	private Long sig_id;
	
	
	public boolean equals(Object o) {
		try {
			Usuariogrupo tmp = (Usuariogrupo)o;
			return tmp.getId() == this.getId();
		} catch (Exception e) {
			return false;
		}		
	}
	
	public String toString() {
		return this.getNome(); 
	}
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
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

	/**
	 * Logins from the link rows are deduplicated and joined into one OR filter. For example, joao
	 * and maria give "usuario?or=(login.eq.joao,login.eq.maria)&ativo=eq.true&order=nome", with
	 * the ativo part only when apenas_ativos is set. No links returns an empty list.
	 */
	public List<Usuario> getUsuarios(DAO_CERES dao_ceres, DAO_LAB dao_lab, boolean apenas_ativos) throws Exception {
		Usuario[] usuarios = null;
		UsuarioGrupousUario[] ucus = dao_lab.listObject(UsuarioGrupousUario[].class, "usuariogrupousuario?usuariogrupo=eq."+this.getId());
		if (ucus != null) {
			String query = "";
			List<String> tmp = new ArrayList<>();
			for (UsuarioGrupousUario uc : ucus) {
				if (!tmp.contains(uc.getLogin())) {
					tmp.add(uc.getLogin());
					if (query!="")
						query=query+",";
					
					query = query + "login.eq." +uc.getLogin();
				}
			}
			
			if (tmp.size() == 0) {
				return new ArrayList<>();
			}
			
			query = "usuario?or=("+query+")";
			if (apenas_ativos)	
				query = query + "&ativo=eq.true";
			query = query + "&order=nome";
			
			// Only spaces are escaped. The logins are not otherwise URL-encoded.
			query = query.replace(" ", "%20");
			
			usuarios = dao_ceres.listObject(Usuario[].class, query);
			
		}
		
		if (usuarios != null)
			return Arrays.asList(usuarios);
		else
			return new ArrayList<>();
	}

	public String getPermissoes() {
		return permissoes;
	}

	public void setPermissoes(String permissoes) {
		this.permissoes = permissoes;
	}
	
	/**
	 * Splits the stored string on semicolons. A null string gives an empty list, while an empty
	 * string gives a one-element list holding "".
	 */
	public List<String> valorPermissoes() {
		if (permissoes != null) {
			return Arrays.asList(permissoes.split(";"));
		}
		else
			return new ArrayList<>();
	}
	
	/**
	 * Joins the options with semicolons and no trailing separator. For example, ["A", "B"] becomes
	 * "A;B", and an empty list leaves "".
	 */
	public void valorPermissoes(List<String> opcoes) {
		this.permissoes = "";
		for (String opcao : opcoes) {
			this.permissoes += (permissoes.equals("")? "" : ";");
			this.permissoes += opcao;
		}
		
	}

	public Long getSig_id() {
		return sig_id;
	}

	public void setSig_id(Long sig_id) {
		this.sig_id = sig_id;
	}
	
	
	
}
