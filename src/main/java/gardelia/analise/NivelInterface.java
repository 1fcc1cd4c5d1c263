/*
 * Exposes a configuration-field id, text minimum and maximum bounds, and their formatted range.
 */
package gardelia.analise;

public interface NivelInterface {

    Long getCampoconfiguracao();

    String getMinimo();

    String getMaximo();

    String nivel_min_max();

}
