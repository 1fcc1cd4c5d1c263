/*
 * Fills in the contact name of each protocol from the lab person registry by matching the
 * protocol's user number against the celular3 field. A static map from number to name is shared by
 * all calls, so numbers resolved within the last three minutes are not queried again. Each call
 * first drops stale entries and serves hits from the map. It then sends one OR query for all
 * misses, stores the results and assigns names to the protocols.
 */
package gardelia.bot;

import gardelia.cadastro.Pessoa;
import gardelia.dao.DAO_LAB;
import gardelia.utils.FormatadorHTML;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProtocoloUtil {
    
    // Cache simples para evitar consultas repetidas
    private static final long TEMPO_CACHE_MS = 180000; // 3 minutos
    /**
     * Static and shared by every call in the process. Keys are the celular3 values returned by the
     * registry, while lookups use the trimmed protocol number.
     */
    private static final Map<String, CachedContato> cacheContatos = new HashMap<>();
    
    private static class CachedContato {
        String nome;
        long carregadoEm;
        
        CachedContato(String nome, long carregadoEm) {
            this.nome = nome;
            this.carregadoEm = carregadoEm;
        }
    }
    
    /**
     * Carrega os nomes dos contatos vinculados aos protocolos fornecidos
     * Otimizado com cache para evitar consultas repetidas
     */
    public static void carregaContatosVinculados(List<Protocolo> protocolos, DAO_LAB dao_lab) {
        try {
            // Limpa cache expirado
            long agora = System.currentTimeMillis();
            // Purging runs before the empty-list check, so even an empty call trims the map. With
            // agora fixed once, an entry loaded 180001 ms earlier is removed and one loaded 180000
            // ms earlier stays.
            cacheContatos.entrySet().removeIf(entry -> 
                (agora - entry.getValue().carregadoEm) > TEMPO_CACHE_MS);
            
            if (protocolos == null || protocolos.isEmpty()) {
                return;
            }
            
            // Busca números que não estão no cache OU estão expirados
            String query = "view_pessoa";
            String or = "or=(";
            // A set, so a number shared by several protocols is queried only once.
            Set<String> numerosParaBuscar = new HashSet<>();
            
            // Primeiro, preenche com dados do cache
            for (Protocolo protocolo : protocolos) {
                // A null number throws here. The catch below prints it, and the remaining
                // protocols keep whatever name they already had.
                String numero = protocolo.getNumero_usuario().trim();
                
                // Verifica cache
                CachedContato cache = cacheContatos.get(numero);
                if (cache != null && (agora - cache.carregadoEm) <= TEMPO_CACHE_MS) {
                    protocolo.setView_contato_nome(cache.nome);
                } else {
                    // Precisa buscar
                    numerosParaBuscar.add(numero);
                }
            }
            
            // Só faz consulta se houver números para buscar
            if (!numerosParaBuscar.isEmpty()) {
                int i = 0;
                // Example: misses 5511 and 5522 give
                // view_pessoa?or=(celular3.eq.5511,celular3.eq.5522), after each number passes
                // through urlEncode. The set's iteration order decides the order of the terms.
                for (String numero : numerosParaBuscar) {
                    if (i++ > 0) {
                        or += ",";
                    }
                    or += "celular3.eq." + FormatadorHTML.urlEncode(numero);
                }
                or += ")";
                
                String queryFinal = query + "?" + or;
                
                Pessoa[] pessoas = dao_lab.listObject(
                    Pessoa[].class, 
                    queryFinal
                );
                
                // Adiciona ao cache
                for (Pessoa pessoa : pessoas) {
                    // If two persons share a number, the later one in the array overwrites the
                    // earlier. The cached name is the text of the Pessoa's toString.
                    String numero = pessoa.getCelular3();
                    String nome = pessoa.toString();
                    
                    // Atualiza cache
                    cacheContatos.put(numero, new CachedContato(nome, agora));
                }
                
                // Preenche contatos novos
                for (Protocolo protocolo : protocolos) {
                    // Every protocol is revisited, including the map hits from the first pass. A
                    // number the query did not return stays uncached and gets null, so it is
                    // queried again on the next call.
                    String numero = protocolo.getNumero_usuario().trim();
                    CachedContato cache = cacheContatos.get(numero);
                    
                    if (cache != null) {
                        protocolo.setView_contato_nome(cache.nome);
                    } else {
                        protocolo.setView_contato_nome(null);
                    }
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
