/*
 * Jackson-mapped link of a login string to a primitive long usuariogrupo id, written through
 * insert_update_filter.
 */
package gardelia.users;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class UsuarioGrupousUario implements Serializable {

	private long id;
	private String login;
	private long usuariogrupo;

	public boolean equals(Object o) {
		try {
			UsuarioGrupousUario tmp = (UsuarioGrupousUario)o;
			return tmp.getId() == this.getId();
		} catch (Exception e) {
			return false;
		}
	}

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getLogin() {
		return login;
	}
	public void setLogin(String login) {
		this.login = login;
	}
	public long getUsuariogrupo() {
		return usuariogrupo;
	}
	public void setUsuariogrupo(long usuariogrupo) {
		this.usuariogrupo = usuariogrupo;
	}
}
