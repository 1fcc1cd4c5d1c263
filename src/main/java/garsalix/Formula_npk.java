/*
 * Holds one commercial N-P-K fertilizer formula read from JSON, and picks from a list of them the
 * one that needs the smallest dose to cover given N, P and K targets. buscaFormula does the search
 * and builds an HTML reply. main loads the formulas through the DAO and prints that reply for
 * fixed targets. Equality rests on id alone.
 */
package garsalix;

import gardelia.dao.DAO_GARSALIX;
import gardelia.utils.Estatistica;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.util.Arrays;
import java.util.List;

/**
 * Serializing this class with Jackson needs a filter registered under this id in the mapper's
 * filter provider, otherwise serialization fails.
 */
@JsonFilter("insert_update_filter")
public class Formula_npk {

    private long id;
    private String descricao;
    /**
     * The code treats these as percentages of each nutrient, and zero means the formula lacks that
     * nutrient.
     */
    private long n;
    private long p;
    private long k;

    @Override
    public boolean equals(Object o) {
	// A null argument or one of another type throws inside the try and yields false, so a match
	// depends on the ids only.
	try {
	    Formula_npk tmp = (Formula_npk) o;
	    return (tmp.getId() == this.getId());
	} catch (Exception e) {
	    return false;
	}
    }

    @Override
    public String toString() {
	return descricao;
    }

    /**
     * Returns an HTML string, or a plain message when the list is null or empty or when no formula
     * qualifies. Each formula's dose is the largest of target/(percent/100) over the three
     * nutrients, so the limiting nutrient sets it: for targets 60-80-150, a 10-10-10 formula needs
     * max(600, 800, 1500) = 1500 kg/ha.
     */
    public static String buscaFormula(List<Formula_npk> formulas, long n_alvo, long p_alvo, long k_alvo) {
	if (formulas == null || formulas.isEmpty()) {
	    return "Nenhuma fórmula disponível";
	}

	Formula_npk melhorFormula = null;
	double menorQuantidade = Double.MAX_VALUE;

	// With the same targets, a 4-14-8 formula needs max(1500, 571.4, 1875) = 1875, so 10-10-10 at
	// 1500 would be chosen over it.
	for (Formula_npk formula : formulas) {
	    // Ignora fórmulas sem algum dos elementos exigidos
	    if ((n_alvo > 0 && formula.getN() == 0) ||
		    (p_alvo > 0 && formula.getP() == 0) ||
		    (k_alvo > 0 && formula.getK() == 0)) {
		continue;
	    }

	    // Calcula a quantidade necessária para atender cada elemento
	    double quantidadeN = (formula.getN() == 0) ? 0 : n_alvo / (formula.getN() / 100.0);
	    double quantidadeP = (formula.getP() == 0) ? 0 : p_alvo / (formula.getP() / 100.0);
	    double quantidadeK = (formula.getK() == 0) ? 0 : k_alvo / (formula.getK() / 100.0);

	    // Determina o maior valor entre as três quantidades
	    double quantidade = Math.max(quantidadeN, Math.max(quantidadeP, quantidadeK));

	    // Calcula o valor real fornecido para cada nutriente com a quantidade determinada
	    double fornecidoN = quantidade * (formula.getN() / 100.0);
	    double fornecidoP = quantidade * (formula.getP() / 100.0);
	    double fornecidoK = quantidade * (formula.getK() / 100.0);

	    // Verifica se a fórmula não subestima nenhum dos elementos (com folga para o arredondamento
	    // de dividir e multiplicar pelo percentual) e atualiza a melhor opção
	    double folga = 1e-9;
	    if (fornecidoN >= n_alvo - folga && fornecidoP >= p_alvo - folga && fornecidoK >= k_alvo - folga) {
		// Strict less-than keeps the earlier formula on ties, so list order decides between equal
		// doses; if all targets are zero, every dose is zero and the first formula wins.
		if (quantidade < menorQuantidade) {
		    menorQuantidade = quantidade;
		    melhorFormula = formula;
		}
	    }
	}

	if (melhorFormula == null) {
	    return "Nenhuma fórmula comercial atende completamente às exigências de N, P e K.";
	}

	// Each target is divided by ten and rounded to zero decimals, so 60 becomes 6 before the ".0"
	// text is removed.
	String n_ = String.valueOf(Estatistica.arredondar(n_alvo / 10.0, 0)).replace(".0", "");
	String p_ = String.valueOf(Estatistica.arredondar(p_alvo / 10.0, 0)).replace(".0", "");
	String k_ = String.valueOf(Estatistica.arredondar(k_alvo / 10.0, 0)).replace(".0", "");

	return "<b>" + Estatistica.arredondar(menorQuantidade, 2) + "</b> kg/ha da formulação comercial " + melhorFormula.toString() + "<br>Ou <b>1.000</b> kg/ha da formulação calculada como ideal " + n_ + "-" + p_ + "-" + k_ ;
    }

    public long getId() {
	return id;
    }

    public void setId(long id) {
	this.id = id;
    }

    public String getDescricao() {
	return descricao;
    }

    public void setDescricao(String descricao) {
	this.descricao = descricao;
    }

    public long getN() {
	return n;
    }

    public void setN(long n) {
	this.n = n;
    }

    public long getP() {
	return p;
    }

    public void setP(long p) {
	this.p = p;
    }

    public long getK() {
	return k;
    }

    public void setK(long k) {
	this.k = k;
    }

    public static void main(String[] args) {
	try {
	    DAO_GARSALIX dao = new DAO_GARSALIX();
	    // The formulas come back ordered by descricao, which fixes the tie order that buscaFormula
	    // uses.
	    List<Formula_npk> npks = Arrays.asList(dao.listObject(Formula_npk[].class, "formula_npk?order=descricao"));

	    String saida = buscaFormula(npks, 60, 80, 150);
	    System.out.println("saida : " + saida);

	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
}
