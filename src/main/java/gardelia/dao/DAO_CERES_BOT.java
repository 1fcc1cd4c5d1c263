/*
 * Points the inherited DAO fields at port 3003 of the given host over HTTP.
 */
package gardelia.dao;

public class DAO_CERES_BOT extends DAO {

	public DAO_CERES_BOT(String ip) {
		urlBase = "http://" + ip + ":3003/";
		email = "app@mail.example";
		pass = "CHANGE_ME";
	}
}
