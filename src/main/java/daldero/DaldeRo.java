/*
 * Empty serializable type, used by tests as a print set's resource.
 */
package daldero;

import java.io.Serializable;

public class DaldeRo implements Serializable {

}
