/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package gardelia.analise.integracoes;

public class IntegracaoFabrica {
}
