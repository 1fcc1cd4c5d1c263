/*
 * Holds one versao string read from JSON; any other properties in the payload are skipped.
 */
package gardelia.users;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Versao_ceres2 implements Serializable {

	private String versao;

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}
}
