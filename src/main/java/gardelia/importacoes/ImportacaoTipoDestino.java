/*
 * Declares a receiver of import output: readings keyed by identifier and tags, log lines, the
 * configuration and an int type, with AMOSTRA and ORDEM as named codes.
 */
package gardelia.importacoes;

public interface ImportacaoTipoDestino {
    int AMOSTRA = 0;
    int ORDEM = 1;
    public void addLeitura(String ident, String tags, Object value);
    public void setTipo (int tipo);
    public void setConfiguracao(ImportacaoConfiguracao configuracao);
    public void addLog(String log);
}
