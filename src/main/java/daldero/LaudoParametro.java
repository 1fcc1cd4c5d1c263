/*
 * Immutable serializable record of three strings, id, label and grupo, fixed by the constructor
 * and exposed only through getters.
 */
package daldero;

import java.io.Serializable;

public class LaudoParametro implements Serializable {

	private String id;
	private String label;
	private String grupo;

	public LaudoParametro(String id, String label, String grupo) {
		this.id = id;
		this.label = label;
		this.grupo = grupo;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public String getGrupo() {
		return grupo;
	}

}
