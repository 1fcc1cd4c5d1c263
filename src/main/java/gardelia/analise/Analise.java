/*
 * Describes an analysis record that is read through DAO_LAB and serialized with Jackson. It holds
 * many flags and counters, plus a list of Laudomodelo_onedesk objects loaded on demand. The static
 * carregaAnalise finds a record by id. After that, carregaLaudoModelos must be called to fill
 * laudos_modelo, because the list starts empty and JSON never fills it. Loading the list takes two
 * queries: first the link rows for this id, then the report models those rows point to. Equality
 * and hashing both use only id, so instances with the same id collapse into one entry in sets and
 * maps.
 */
package gardelia.analise;

import gardelia.dao.DAO_LAB;
import gardelia.laudomodelo.LaudoModelo_onedesk_analise;
import gardelia.laudomodelo.Laudomodelo_onedesk;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jackson looks up a property filter by this name in the ObjectMapper's filter provider, so which
 * fields get written depends on how the caller configures that provider.
 */
@JsonFilter("insert_update_filter")
public class Analise {
    private long id;
    private String nome;
    private String descricao;
    private boolean ativo;
    private boolean fazenda;
    private boolean talhao;
    private boolean cultura;
    private boolean profundidade;
    private boolean caixa;
    private boolean local;
    private boolean oleo;
    private boolean laudoporamostra;
    private String obs1;
    private String obs2;
    /**
     * These counters are primitive ints, so they read as 0 whenever the source leaves them out.
     */
    private int qtdecaixa;
    private int qtdeporcaixa;
    private int ultimacaixa;
    private int ultimaposicao;
    private boolean nematoide;
    private boolean leiturassemcontrole;
    private long campohistorico;
    private boolean nao_informar_data_pedido;
    private boolean conclusao;
	private String dataceres_id;
	/**
	 * This field is boxed so that a missing value stays null, instead of defaulting to 0 like the
	 * primitive long fields.
	 */
	private Long dataceres_configuracao_integracao;
	private boolean travar_leitura_por_analise;
	private boolean numeracaomanual;

    /**
     * This list is excluded from JSON, so it is empty after deserialization until
     * carregaLaudoModelos fills it. It is initialized here so callers never see a null list before
     * that.
     */
    @JsonIgnore
    private List<Laudomodelo_onedesk> laudos_modelo = new ArrayList<>();

    /**
     * Any exception from DAO_LAB propagates to the caller. On success, laudos_modelo is replaced,
     * and it stays empty when no link rows or no models are found.
     */
    public void carregaLaudoModelos(DAO_LAB dao_lab) throws Exception {
        gardelia.laudomodelo.Laudomodelo_onedesk[] tmps = null;
        // The first query fetches the link rows whose analise column equals this record's id.
        LaudoModelo_onedesk_analise[] lms_analises = dao_lab.listObject(LaudoModelo_onedesk_analise[].class,
                "laudomodelo_onedesk_analise?analise=eq." + this.getId());

        if (lms_analises != null) {
            String query = "";
            List<Long> tmp = new ArrayList<>();
            // This loop collects distinct model ids, so repeated links become a single filter
            // term. For example, link rows pointing to 5, 7 and 5 produce only the terms for 5 and
            // 7.
            for (LaudoModelo_onedesk_analise uc : lms_analises) {
                if (!tmp.contains(uc.getLaudomodelo_onedesk())) {
                    tmp.add(uc.getLaudomodelo_onedesk());
                    if (query != "") {
                        query += ",";
                    }
                    // Each term has the form id.eq.<id>, and the terms are joined by commas inside
                    // the or=(...) wrapper built below.
                    query += "id.eq." + uc.getLaudomodelo_onedesk();
                }
            }
            // The second query runs only when at least one id was collected. The example above
            // yields laudomodelo_onedesk?or=(id.eq.5,id.eq.7).
            if (tmp.size() > 0) {
                query = "laudomodelo_onedesk?or=(" + query + ")";
                tmps = dao_lab.listObject(Laudomodelo_onedesk[].class, query);
            }
        }
        // A fresh ArrayList is filled, rather than keeping the fixed-size Arrays.asList view, so
        // callers can add to or remove from laudos_modelo.
        if (tmps != null) {
            laudos_modelo = new ArrayList<>();
            laudos_modelo.addAll(Arrays.asList(tmps));
        } else {
            this.setLaudos_modelo(new ArrayList<Laudomodelo_onedesk>());
        }
    }

    /**
     * Returns the first row whose id matches, or null when none match. Any exception, including
     * the NullPointerException raised when the DAO returns a null array, is printed and also
     * turned into null. Callers therefore cannot tell a missing record from a failed query.
     */
    public static Analise carregaAnalise(long analise_id, DAO_LAB dao) {
        try {
            Analise analise = null;
            Analise[] x = dao.listObject(Analise[].class, "analise?id=eq."+analise_id);
            if (x.length>0)
                analise = x[0];
            return analise;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compares ids only. A null argument, or one of another type, throws inside the try and yields
     * false.
     */
    public boolean equals(Object o ) {
        try {
            Analise tmp = (Analise) o;
            return tmp.getId() == this.getId();
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Hashes the same id that equals compares, which keeps the two methods consistent.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(this.getId());
    }

    /**
     * Returns the name alone, so the result is null when no name is set.
     */
    @Override
    public String toString() {
        return getNome();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public boolean isFazenda() {
        return fazenda;
    }

    public void setFazenda(boolean fazenda) {
        this.fazenda = fazenda;
    }

    public boolean isTalhao() {
        return talhao;
    }

    public void setTalhao(boolean talhao) {
        this.talhao = talhao;
    }

    public boolean isCultura() {
        return cultura;
    }

    public void setCultura(boolean cultura) {
        this.cultura = cultura;
    }

    public boolean isProfundidade() {
        return profundidade;
    }

    public void setProfundidade(boolean profundidade) {
        this.profundidade = profundidade;
    }

    public boolean isCaixa() {
        return caixa;
    }

    public void setCaixa(boolean caixa) {
        this.caixa = caixa;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isOleo() {
        return oleo;
    }

    public void setOleo(boolean oleo) {
        this.oleo = oleo;
    }

    public boolean isLaudoporamostra() {
        return laudoporamostra;
    }

    public void setLaudoporamostra(boolean laudoporamostra) {
        this.laudoporamostra = laudoporamostra;
    }

    public String getObs1() {
        return obs1;
    }

    public void setObs1(String obs1) {
        this.obs1 = obs1;
    }

    public String getObs2() {
        return obs2;
    }

    public void setObs2(String obs2) {
        this.obs2 = obs2;
    }

    public int getQtdecaixa() {
        return qtdecaixa;
    }

    public void setQtdecaixa(int qtdecaixa) {
        this.qtdecaixa = qtdecaixa;
    }

    public int getQtdeporcaixa() {
        return qtdeporcaixa;
    }

    public void setQtdeporcaixa(int qtdeporcaixa) {
        this.qtdeporcaixa = qtdeporcaixa;
    }

    public int getUltimacaixa() {
        return ultimacaixa;
    }

    public void setUltimacaixa(int ultimacaixa) {
        this.ultimacaixa = ultimacaixa;
    }

    public int getUltimaposicao() {
        return ultimaposicao;
    }

    public void setUltimaposicao(int ultimaposicao) {
        this.ultimaposicao = ultimaposicao;
    }

    public boolean isNematoide() {
        return nematoide;
    }

    public void setNematoide(boolean nematoide) {
        this.nematoide = nematoide;
    }

    public boolean isLeiturassemcontrole() {
        return leiturassemcontrole;
    }

    public void setLeiturassemcontrole(boolean leiturassemcontrole) {
        this.leiturassemcontrole = leiturassemcontrole;
    }

    public long getCampohistorico() {
        return campohistorico;
    }

    public void setCampohistorico(long campohistorico) {
        this.campohistorico = campohistorico;
    }

    public boolean isNao_informar_data_pedido() {
        return nao_informar_data_pedido;
    }

    public void setNao_informar_data_pedido(boolean nao_informar_data_pedido) {
        this.nao_informar_data_pedido = nao_informar_data_pedido;
    }

    public boolean isConclusao() {
        return conclusao;
    }

    public void setConclusao(boolean conclusao) {
        this.conclusao = conclusao;
    }

    public List<Laudomodelo_onedesk> getLaudos_modelo() {
        return laudos_modelo;
    }

    public void setLaudos_modelo(List<Laudomodelo_onedesk> laudos_modelo) {
        this.laudos_modelo = laudos_modelo;
    }

	public String getDataceres_id() {
		return dataceres_id;
	}

	public void setDataceres_id(String dataceres_id) {
		this.dataceres_id = dataceres_id;
	}

	public Long getDataceres_configuracao_integracao() {
		return dataceres_configuracao_integracao;
	}

	public void setDataceres_configuracao_integracao(Long dataceres_configuracao_integracao) {
		this.dataceres_configuracao_integracao = dataceres_configuracao_integracao;
	}

	public boolean isTravar_leitura_por_analise() {
		return travar_leitura_por_analise;
	}

	public void setTravar_leitura_por_analise(boolean travar_leitura_por_analise) {
		this.travar_leitura_por_analise = travar_leitura_por_analise;
	}

	public boolean isNumeracaomanual() {
		return numeracaomanual;
	}

	public void setNumeracaomanual(boolean numeracao_manual) {
		this.numeracaomanual = numeracao_manual;
	}
}
