/*
 * Models one rotina row read through DAO_LAB, together with a text summary built on demand.
 * carregaRotina fetches a single row from view_rotina by id. loadResumo takes that rotina's
 * RotinaItem list and asks the DAO for the samples of those items. It separates regular samples
 * from control samples and writes the result into resumo, which getResumo returns afterwards. The
 * view_ fields come from the view, and resumo is kept out of JSON and stays null until loadResumo
 * runs.
 */
package gardelia.analise;

import gardelia.campos.RotinaAmostra;
import gardelia.dao.DAO_LAB;
import gardelia.utils.CampoData;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Serialization goes through the Jackson property filter registered under this id, so the mapper
 * writing this class must provide a filter with that name.
 */
@JsonFilter("insert_update_filter")
public class Rotina implements Serializable {

    private long id; //id
    private int ano; //ano
    private Date data_aprovacao; //data_aprovacao
    private Date data_liberado; //data_liberado
    private String descricao; //descricao
    private long numero; //numero
    private Date rotina_data; //rotina_data
    private int total_amostras; //total_amostras
    /**
     * loadResumo puts this id into its amostracontrole query, so it should be set before that
     * method is called.
     */
    private Long analise; //analise
    private boolean preparacao; //preparacao
    private int ordenacao;
    private boolean priorizar_urgentes;
    private Date cancelado;

    private String tipo_intervalo;
    // campos da view
    private String view_analise_nome; //view_analise_nome
    private boolean view_analise_nematoide;
    private boolean view_analise_fazenda;
    private boolean view_analise_talhao;
    private int view_quantidade_metodos;

    /**
     * Filled only by loadResumo or setResumo. Jackson ignores it in both directions, so it never
     * travels with the row.
     */
    @JsonIgnore
    private String resumo;

    /**
     * Equality uses only id. A non-Rotina argument fails the cast and a null one fails at getId;
     * both are caught and give false.
     */
    @Override
    public boolean equals(Object o) {

        try {
            Rotina tmp = (Rotina) o;
            return tmp.getId() == this.getId();
        } catch (Exception ex) {

            return false;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.getId());
    }

    @Override
    public String toString() {
        // Shows numero and ano joined by "/", e.g. numero 15 gives "15/" followed by ano. A numero
        // of zero or less gives "?".
        return this.getNumero() > 0 ? this.getNumero() + "/" + this.getAno() : "?";
    }

    /**
     * Returns the first row of view_rotina whose id matches, or null when nothing matches. It also
     * returns null when the DAO call throws, after printing the stack trace.
     */
    public static Rotina carregaRotina(long rotina_id, DAO_LAB dao) {

        try {

            Rotina rotina = null;
            Rotina[] x = dao.listObject(Rotina[].class, "view_rotina?id=eq." + rotina_id);

            if (x.length > 0) rotina = x[0];

            return rotina;

        } catch (Exception ex) {

            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Samples come only from the ids in ris, so the summary describes whatever items are passed
     * in. Any exception is caught and printed, leaving resumo as far as it was built; a null ris
     * fails at size() and leaves just the creation line.
     */
    public void loadResumo(DAO_LAB dao, List<RotinaItem> ris){
      try {

        resumo = "Criação: "+ CampoData.dataToString(this.rotina_data) + "\n";
        resumo += "Quantidade de métodos: "+ris.size()+"\n";
        resumo +="Amostras: ";
          List<Long> rotinaitem_ids = new ArrayList<>();
        for (RotinaItem ri : ris)
            rotinaitem_ids.add(ri.getId());

        // Samples for all given items are fetched in one DAO call with the collected ids.
        List<RotinaAmostra> ras = dao.fnc_rotima_amostras(rotinaitem_ids);

          List<RotinaAmostra> amostras = new ArrayList<>();
          List<RotinaAmostra> amostras_controles = new ArrayList<>();

          // Loads every control definition of this rotina's analise once, so the loop below can
          // match descriptions in memory rather than querying per control sample.
          List<AmostraControle> am_controles = Arrays.asList(dao.listObject(AmostraControle[].class,
                  "amostracontrole?analise=eq." + this.getAnalise()));

          for (RotinaAmostra am : ras){

              // A null or non-positive amostracontrole marks a regular sample and any positive
              // value a control. A control's description is copied from the definition with the
              // same id, or left unchanged when none matches.
              if (am.getAmostracontrole() == null || am.getAmostracontrole() <= 0){
                  amostras.add(am);
              }else{
                  for (AmostraControle am_controle : am_controles){
                      if (am.getAmostracontrole() == am_controle.getId()){
                          am.setView_amostracontrole_nome(am_controle.getDescricao());
                          break;
                      }
                  }
              amostras_controles.add(am);
              }
          }

        // ultimaAmostra holds the last number seen and anteriorAmostra the start of the open run;
        // 0 in ultimaAmostra means nothing is written yet. The runs assume ascending numbers:
        // 1,2,3,5,7,8 writes "1", then " à 3 - 5" at the gap, " - 7" because 5 stood alone, and "
        // à 8" at the end, giving "1 à 3 - 5 - 7 à 8".
        long ultimaAmostra = 0, anteriorAmostra=0;
        int contador = 0;

        for (RotinaAmostra am : amostras) {

          contador++;
          // Sample numbers are strings here. A non-numeric one throws NumberFormatException, which
          // the outer catch prints, cutting resumo off at this sample.
          int am_numero= Integer.parseInt(am.getNumero());

          if (amostras.size()  == 1){
            resumo += am.getNumero();
          }else{
              // The last sample only closes the text. A consecutive number writes " à n", and a
              // gap writes " - n" after closing the run if needed. A repeated or smaller number
              // adds nothing.
              if (contador == amostras.size()) {
                  if (am_numero > ultimaAmostra+1) {
                      // fecha o intervalo aberto apenas se ele tiver mais de uma amostra
                      if (ultimaAmostra != anteriorAmostra)
                          resumo += " à " + ultimaAmostra;
                      resumo += " - " + am.getNumero();
                  }
                  else if (am_numero == ultimaAmostra+1) {
                      resumo += " à " + am.getNumero();
                  }
              }else{
                  if (ultimaAmostra==0){
                      resumo += am.getNumero();
                      anteriorAmostra = Long.parseLong(am.getNumero());
                  }else {
                      // Only a jump of more than one breaks the run. A consecutive number writes
                      // nothing and just advances ultimaAmostra below, and in both branches the
                      // new number becomes the start of the next run.
                      if (am_numero> (ultimaAmostra + 1)) {
                          if (ultimaAmostra != anteriorAmostra) {
                              resumo += " à " + ultimaAmostra + " - " + am.getNumero();
                              anteriorAmostra = Long.parseLong(am.getNumero());
                          } else {
                              resumo += " - " + am.getNumero();
                              anteriorAmostra = Long.parseLong(am.getNumero());
                          }
                      }
                  }
                  ultimaAmostra = Long.parseLong(am.getNumero());
              }
          }

            }
          // The total counts only regular samples. With none, the loop is skipped and "Amostras: "
          // is followed directly by a total of 0.
          resumo += "\nTotal de amostras: " + amostras.size();



          // Each control appears as "ordem: numero(description)", joined by " | ". For example,
          // ordem 1, numero 40 and description X give "1: 40(X)". The empty-string check skips the
          // separator before the first entry.
          if(amostras_controles != null && !amostras_controles.isEmpty()){

              String controles = "";
              for(RotinaAmostra controle : amostras_controles){
                  controles += controles.equals("") ? "" :  " | ";
                  controles += controle.getOrdem() + ": " + controle.getNumero() + "("+controle.getView_amostracontrole_nome()+")";
              }

              resumo += "\nControles: " + controles;
          }


      }catch (Exception ex){
        ex.printStackTrace();
      }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAno() {
        return ano;
    }

    public void setAno(int ano) {
        this.ano = ano;
    }

    public Date getData_aprovacao() {
        return data_aprovacao;
    }

    public void setData_aprovacao(Date data_aprovacao) {
        this.data_aprovacao = data_aprovacao;
    }

    public Date getData_liberado() {
        return data_liberado;
    }

    public void setData_liberado(Date data_liberado) {
        this.data_liberado = data_liberado;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
    }

    public Date getRotina_data() {
        return rotina_data;
    }

    public void setRotina_data(Date rotina_data) {
        this.rotina_data = rotina_data;
    }

    public int getTotal_amostras() {
        return total_amostras;
    }

    public void setTotal_amostras(int total_amostras) {
        this.total_amostras = total_amostras;
    }

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    public boolean isPreparacao() {
        return preparacao;
    }

    public void setPreparacao(boolean preparacao) {
        this.preparacao = preparacao;
    }

    public int getOrdenacao() {
        return ordenacao;
    }

    public void setOrdenacao(int ordenacao) {
        this.ordenacao = ordenacao;
    }

    public boolean isPriorizar_urgentes() {
        return priorizar_urgentes;
    }

    public void setPriorizar_urgentes(boolean priorizar_urgentes) {
        this.priorizar_urgentes = priorizar_urgentes;
    }

    public String getTipo_intervalo() {
        return tipo_intervalo;
    }

    public void setTipo_intervalo(String tipo_intervalo) {
        this.tipo_intervalo = tipo_intervalo;
    }

    public String getView_analise_nome() {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome) {
        this.view_analise_nome = view_analise_nome;
    }

    public boolean isView_analise_nematoide() {
        return view_analise_nematoide;
    }

    public void setView_analise_nematoide(boolean view_analise_nematoide) {
        this.view_analise_nematoide = view_analise_nematoide;
    }

    public boolean isView_analise_fazenda() {
        return view_analise_fazenda;
    }

    public void setView_analise_fazenda(boolean view_analise_fazenda) {
        this.view_analise_fazenda = view_analise_fazenda;
    }

    public boolean isView_analise_talhao() {
        return view_analise_talhao;
    }

    public void setView_analise_talhao(boolean view_analise_talhao) {
        this.view_analise_talhao = view_analise_talhao;
    }

    public int getView_quantidade_metodos() {
        return view_quantidade_metodos;
    }

    public void setView_quantidade_metodos(int view_quantidade_metodos) {
        this.view_quantidade_metodos = view_quantidade_metodos;
    }

    public Date getCancelado() {
        return cancelado;
    }

    public void setCancelado(Date cancelado) {
        this.cancelado = cancelado;
    }

    public String getResumo() {
        return resumo;
    }

    public void setResumo(String resumo) {
        this.resumo = resumo;
    }
}
