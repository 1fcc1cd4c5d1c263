/*
 * Points the DAO_LAB base at SERVIDOR, port 3019, adding nothing else.
 */
package gardelia.dao;

public class DAO_LAB_TEMPLATES extends DAO_LAB {

	public DAO_LAB_TEMPLATES() {
		super(SERVIDOR, "3019");
	}

}
