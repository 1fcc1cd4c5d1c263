/*
 * Declares an import kind, named by an ID and a file extension, whose import call receives a
 * configuration, a file and an ImportacaoTipoDestino; both operations may throw any Exception.
 */
package gardelia.importacoes;

import gardelia.analise.Rotina;
import gardelia.dao.DAO_LAB;

import java.io.File;

public interface ImportacaoTipo {
    String getID();
    String getExtensao();
    boolean edicaoTravada();
    
    void importar (ImportacaoConfiguracao configuracao, Rotina rotina, ImportacaoTipoDestino destino, File arquivo, DAO_LAB patmosConnection, int tipoConsulta) throws Exception;
    void inicializa(ImportacaoConfiguracao configuracao, DAO_LAB patmosConnection) throws Exception;
}
