/*
 * Serializable pairing of one DaldeRo with an ordered list of LaudoPrinterPage pages; both
 * fields are set and read only through accessors.
 */
package daldero;

import java.io.Serializable;
import java.util.List;

public class LaudoPrinterSet implements Serializable {

	private DaldeRo laudoResorce;
	private List<LaudoPrinterPage> paginas;

	public DaldeRo getLaudoResorce() {
		return laudoResorce;
	}

	public void setLaudoResorce(DaldeRo laudoResorce) {
		this.laudoResorce = laudoResorce;
	}

	public List<LaudoPrinterPage> getPaginas() {
		return paginas;
	}

	public void setPaginas(List<LaudoPrinterPage> paginas) {
		this.paginas = paginas;
	}

}
