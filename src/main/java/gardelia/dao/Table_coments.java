package gardelia.dao;

public class Table_coments {

	private String nome_da_coluna;
	private String comentario_da_coluna;

	
	/**
	 * @return the nome_da_coluna
	 */
	public String getNome_da_coluna() {
		return nome_da_coluna;
	}

	
	/**
	 * @param nome_da_coluna the nome_da_coluna to set
	 */
	public void setNome_da_coluna(String nome_da_coluna) {
		this.nome_da_coluna = nome_da_coluna;
	}

	
	/**
	 * @return the comentario_da_coluna
	 */
	public String getComentario_da_coluna() {
		return comentario_da_coluna;
	}

	
	/**
	 * @param comentario_da_coluna the comentario_da_coluna to set
	 */
	public void setComentario_da_coluna(String comentario_da_coluna) {
		this.comentario_da_coluna = comentario_da_coluna;
	}

}
