/*
 * Holds one link between a user id and a client id, both kept as strings.
 */
package gardelia.users;

public class Usuario_cliente2 {

	private String usuario_id;
	private String cliente_id;
	
	/**
	 * Equal only when both ids match. Any exception, such as a wrong type or a null id on the
	 * other object, yields false.
	 */
	public boolean equals(Object o) {
		try {
			Usuario_cliente2 tmp = (Usuario_cliente2)o;
			
			return tmp.cliente_id.equals(this.cliente_id) && tmp.usuario_id.equals(this.usuario_id);
		} catch (Exception e) {
			return false;
		}		
	}
	
	public String getCliente_id() {
		return cliente_id;
	}
	public void setCliente_id(String cliente_id) {
		this.cliente_id = cliente_id;
	}
	public String getUsuario_id() {
		return usuario_id;
	}
	public void setUsuario_id(String usuario_id) {
		this.usuario_id = usuario_id;
	}
	
}
