/*
 * Serializable holder for one printed page: its page number, the tag/value pairs that belong to
 * it, and a sample count, all set and read through plain accessors.
 */
package daldero;

import java.io.Serializable;
import java.util.List;

public class LaudoPrinterPage implements Serializable{
	
	private int page;
	private List<DaldeRoTag> tags;
	private int numeroAmostras;
	
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public List<DaldeRoTag> getTags() {
		return tags;
	}
	public void setTags(List<DaldeRoTag> tags) {
		this.tags = tags;
	}
	public int getNumeroAmostras() {
		return numeroAmostras;
	}
	public void setNumeroAmostras(int numeroAmostras) {
		this.numeroAmostras = numeroAmostras;
	}
	
	

}
