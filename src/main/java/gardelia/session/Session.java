/*
 * Holds the fields of a session record and two type-name constants; with no methods, its private
 * fields are reachable only by reflection.
 */
package gardelia.session;

import java.util.Date;

public class Session {

    public static final String ONE    = "ONE";
    public static final String CLIENT = "CLIENT";

    private long   id;
    private String usuario;
    private Date   tempo;
    private String tipo;
    private String session_id;
    private String ip;
    private String cliente;
    private String evento;

}
