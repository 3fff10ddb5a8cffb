/*
 * Imports one spreadsheet row, given as a list of cell values, as a new EntidadArqueologica of a
 * given Categoria. elementoArq creates the entity through EntidadArqueologicaUtil, then reads
 * fixed cell positions in order. It resolves catalogue values either through IdentificaRegion,
 * IdentificaEvidenciaInmueble and IdentificaTipologia, which map text to an id, or through named
 * queries on the passed EntityManager. Child rows such as coordinates and periods are persisted at
 * once in their own transactions on the EntityManager from Arqueo.getInstancia(), and the entity
 * itself is saved last with actualizaEntidadArqueologica. The instance also keeps a flag for
 * skipped rows, which callers read through verifError.
 */
package alsarex;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.AdscripcionCultural;
import cl.talvorix.arqueo.persistencia.Categoria;
import cl.talvorix.arqueo.persistencia.Comuna;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.Cronologia;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.arqueo.persistencia.Localizacion;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.persistencia.PeriodoEspecifico;
import cl.talvorix.arqueo.persistencia.Provincia;
import cl.talvorix.arqueo.persistencia.Region;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

public class importarExcel {
    
    /**
     * Counts the entities this instance has created across calls; it only feeds the log line.
     */
    int i = 0;
    /**
     * Set when a row is skipped for having too few cells, and never cleared in this class, so it
     * stays true for every later call on the same instance.
     */
    boolean ErrorInconsistencia = false;
    
    /**
     * Cell positions are fixed: 1 name, 2 region, 3 province, 4 comuna, 5 and 6 X and Y
     * coordinates, 9 surface, 10 evidence, 11 typology, 12 period, 13 specific period, 14
     * chronology, 15 cultural adscription. A null cell skips that field, and cells 0, 7 and 8 are
     * not read.
     */
    public void elementoArq(ArrayList elemento, EntityManager entityManager, Categoria c) {
        
        
        String valor = "";
        int idRegion = 0;
        int idEntidad = 0;
        int idTipologia = 0;
        int idEvidencia = 0;
        
        // A missing category stops the import with a RuntimeException before anything is created.
        if (c == null) {
            throw new RuntimeException("No se encuentra la categoria");
        }
        // A row with fewer than 11 cells is logged, marks the instance inconsistent and creates no
        // entity; for example, a 9-cell row returns here.
        if (elemento.size() <11) {
            System.out.println("se omite fila de " + elemento.size() + " columnas");  
            ErrorInconsistencia = true;
            return;
        }
                EntidadArqueologicaUtil arqueologicaUtil = new EntidadArqueologicaUtil();
                // The entity is created first because its localization, representation,
                // description and cultural evidence objects are filled by every step below.
                EntidadArqueologica entidadArqueologica = arqueologicaUtil.crearEntidadArquelogica(c);
                System.out.println("se creo la identidad n " + i + " de id " + entidadArqueologica.getIdEntidadArqueologica());
                i++;
                idEntidad = entidadArqueologica.getIdEntidadArqueologica();
                Query query1 = entityManager.createNamedQuery("Localizacion.findByIdLocalizacion")
                        .setParameter("idLocalizacion", idEntidad);
                Localizacion result = (Localizacion) query1.getSingleResult();
                
                // The name replaces any existing name collection with a one-element list holding
                // the cell text.
                if (elemento.get(1) != null) {    // nombres
                    entidadArqueologica.setNombreCollection(new ArrayList<Nombre>());
                    entidadArqueologica.getNombreCollection().add(new Nombre(elemento.get(1).toString(), entidadArqueologica));
                }

                // REGION
                if (elemento.get(2) != null) {
                    // se buscara el id de la region en una clase auxiliar 
                    valor = elemento.get(2).toString();
                    IdentificaRegion identificaRegion = new IdentificaRegion();
                    // A result of 0 means the helper matched no region for the text; the entity
                    // then gets no region and only a log line is printed.
                    idRegion = identificaRegion.identificaRegion(valor);
                    System.out.println("Valor region:" + valor);
                    if (idRegion == 0) {
                        System.out.println("La Region no esta en bd");
                    } else {
                        Query query = entityManager.createNamedQuery("Region.findByIdRegion")
                                .setParameter("idRegion", idRegion);
                        // getSingleResult throws NoResultException if no Region has that id, and
                        // unlike the province and comuna lookups it is not caught here.
                        Region resultRegion = (Region) query.getSingleResult();
                        entidadArqueologica.getLocalizacion().setRegionId(resultRegion);
                    }
                }


                // PROVINCIA
                if (elemento.get(3) != null) { 
                    // se busca la provincia por nombre
                    valor = elemento.get(3).toString();
                    System.out.println("Valor provincia:" + valor);
                    Provincia resultProvincia = null;
                    // Province is matched by exact name; an unknown name raises NoResultException,
                    // which is caught and logged, so the localization keeps no province.
                    try {
                        Query query = entityManager.createNamedQuery("Provincia.findByNombre")
                                .setParameter("nombre", valor);
                        resultProvincia = (Provincia) query.getSingleResult();                    } catch (NoResultException e) {System.out.println("Error en provincia: "+e); }
                    if (resultProvincia == null) {
                        System.out.println("La provincia no esta en bd");
                    } else {
                        entidadArqueologica.getLocalizacion().setProvinciaId(resultProvincia);
                    }
                }


                // COMUNA
                if (elemento.get(4) != null) {
                    // se busca la comuna por nombre
                    valor = elemento.get(4).toString();
                    Comuna resultComuna = null;
                    // Comuna uses the same lookup by name, but the exception is swallowed silently
                    // and only the null check below reports it.
                    try {
                        Query query = entityManager.createNamedQuery("Comuna.findByNombre")
                                .setParameter("nombre", (String) valor);
                        resultComuna = (Comuna) query.getSingleResult();
                    } catch (NoResultException e) {}
                    if (resultComuna == null) {
                        System.out.println("La comuna no esta la region en bd");
                    } else {
                        entidadArqueologica.getLocalizacion().setComunaId(resultComuna);
                    }
                }

                // coordenadas (eje x, eje y)
                int error = 0;
                if (elemento.get(5)!=null && elemento.get(6) !=null ){
                    Coordenadas coor = new Coordenadas();
                    
                    try{coor.setEjeX(Double.parseDouble(elemento.get(5).toString()));
                    } catch (NumberFormatException ex) { System.out.print(ex);error=1;}
                    try{coor.setEjeY(Double.parseDouble(elemento.get(6).toString()) );
                    } catch (NumberFormatException ex) { System.out.print(ex);error=1;}
                    
                    if(error==0) {
                        // Inside its own transaction on Arqueo's EntityManager, the coordinate is
                        // linked both ways to the entity's representation and persisted at once.
                        Arqueo.getInstancia().getEntityManager().getTransaction().begin();
                        coor.setRepresentacionId(entidadArqueologica.getRepresentacion());
                        entidadArqueologica.getRepresentacion().getCoordenadasCollection().add(coor);
                        Arqueo.getInstancia().getEntityManager().persist(coor);
                        Arqueo.getInstancia().getEntityManager().getTransaction().commit();
                    }
                }
                // superficie
                error=0;
                if (elemento.get(9) != null) {
                    // This first parse only checks the text; on success the value is parsed again
                    // below and stored as superficieExcabada.
                    try{Double.parseDouble(elemento.get(9).toString());
                    } catch (NumberFormatException ex) { System.out.print(ex);error=1;}
                    
                    if(error==0) entidadArqueologica.getDescripcion().setSuperficieExcabada(Double.parseDouble(elemento.get(9).toString()));
                }
                
                //evidencia 
                if(elemento.get(10) != null){
                    valor=elemento.get(10).toString();
                    IdentificaEvidenciaInmueble identificaEvidencia = new IdentificaEvidenciaInmueble();
                    idEvidencia = identificaEvidencia.IdentificaEvidenciaInmueble(valor);
                    // A result of 0 means no known evidence type; otherwise the matching
                    // EvidenciaInmueble replaces the evidence collection as a one-element list.
                    if (idEvidencia!=0){
                        Query query2 = entityManager.createNamedQuery("EvidenciaInmueble.findByIdEvidenciaInmueble")
                                    .setParameter("idEvidenciaInmueble", idEvidencia);
                        EvidenciaInmueble evidenciaInmueble = (EvidenciaInmueble) query2.getSingleResult();
                        Collection<EvidenciaInmueble> evidencia = new ArrayList<EvidenciaInmueble>();
                        evidencia.add(evidenciaInmueble);
                        entidadArqueologica.getEvidenciasCulturales().setEvidenciaInmuebleCollection(evidencia);
                        } 
                }
                // tipologia
                if(elemento.get(11) != null) {
                    valor = elemento.get(11).toString();
                    IdentificaTipologia identificaTipologia = new IdentificaTipologia();
                    idTipologia = identificaTipologia.identificaTipologia(valor);
                    // As with evidence, 0 means no match, and a match replaces the description's
                    // typology collection with that single TipologiaFuncional.
                    if (idTipologia != 0) { //se le asigna la tipologia encontrada a la entidad
                        Query query2 = entityManager.createNamedQuery("TipologiaFuncional.findByIdTipologiaFuncional")
                                .setParameter("idTipologiaFuncional", idTipologia);
                        TipologiaFuncional tipologiafuncional = (TipologiaFuncional) query2.getSingleResult();
                        Collection<TipologiaFuncional> tipologia = new ArrayList<TipologiaFuncional>();
                        tipologia.add(tipologiafuncional);
                        entidadArqueologica.getDescripcion().setTipologiaFpCollection(tipologia);
                    }
                }
                
                
                //periodo
                if (elemento.get(12) != null) {
                    valor = elemento.get(12).toString();
                    // Comparisons ignore case and accept spellings with or without the accent, so
                    // "HISTORICO" and "Histórico" both set periodoHistorico. Each value sets at
                    // most one flag, and unknown text sets none.
                    if (valor.equalsIgnoreCase("Histórico") || valor.equalsIgnoreCase("Historico")) 
                        entidadArqueologica.getDescripcion().setPeriodoHistorico(true);
                    if (valor.equalsIgnoreCase("Actual"))
                        entidadArqueologica.getDescripcion().setPeriodoActual(true);
                    if (valor.equalsIgnoreCase("Prehispánico") || valor.equalsIgnoreCase("Prehispanico")) 
                        entidadArqueologica.getDescripcion().setPeriodoPrehispanico(true);
                    if (valor.equalsIgnoreCase("Indeterminado")) 
                        entidadArqueologica.getDescripcion().setPeriodoIndeterminado(true);
                    if (valor.equalsIgnoreCase("Subactual"))
                        entidadArqueologica.getDescripcion().setPeriodoSubactual(true);
                }
                
                //Periodo especifico
                if (elemento.get(13) != null) {
                    // Specific period, chronology and cultural adscription each add one child row
                    // holding the raw cell text, linked back to the description. Each is committed
                    // in a separate transaction, so it stays stored even if the final update below
                    // fails.
                    Arqueo.getInstancia().getEntityManager().getTransaction().begin();
                    PeriodoEspecifico periodoEspecifico = new PeriodoEspecifico();
                    periodoEspecifico.setPeriodoEspecifico(elemento.get(13).toString());
                    periodoEspecifico.setDescripcion(entidadArqueologica.getDescripcion());
                    entidadArqueologica.getDescripcion().getPeriodoEspecificoCollection().add(periodoEspecifico);
                    Arqueo.getInstancia().getEntityManager().persist(periodoEspecifico);
                    Arqueo.getInstancia().getEntityManager().getTransaction().commit();
                }
               
                // cronologia
                if (elemento.get(14) != null) {
                    Arqueo.getInstancia().getEntityManager().getTransaction().begin();
                    Cronologia cronologia = new Cronologia();
                    cronologia.setCronologia(elemento.get(14).toString());
                    cronologia.setDescripcion(entidadArqueologica.getDescripcion());
                    entidadArqueologica.getDescripcion().getCronologiaCollection().add(cronologia);
                    Arqueo.getInstancia().getEntityManager().persist(cronologia);
                    Arqueo.getInstancia().getEntityManager().getTransaction().commit();
                }
                
                // Adscripcion cultural
                if (elemento.get(15) != null) {
                    Arqueo.getInstancia().getEntityManager().getTransaction().begin();
                    AdscripcionCultural adscripcionCultural = new AdscripcionCultural();
                    adscripcionCultural.setAdscripcionCultural(elemento.get(15).toString());
                    adscripcionCultural.setDescripcion(entidadArqueologica.getDescripcion());
                    // coleccion
                    entidadArqueologica.getDescripcion().getAdscripcionCulturalCollection().add(adscripcionCultural);
                    Arqueo.getInstancia().getEntityManager().persist(adscripcionCultural);
                    Arqueo.getInstancia().getEntityManager().getTransaction().commit();
                }
                // The entity is saved with borrado and plantilla false, whatever
                // crearEntidadArquelogica had set.
                entidadArqueologica.setBorrado(false);
                entidadArqueologica.setPlantilla(false);
                // The entity, with every field set above, goes to actualizaEntidadArqueologica,
                // and the returned instance replaces the local reference.
                entidadArqueologica = arqueologicaUtil.actualizaEntidadArqueologica(entidadArqueologica);
                System.out.println("saliendo del metodo!!!!!!!!!!!!!!!");
    }
    
    /**
     * True once any row passed to this instance was skipped for being too short.
     */
    public boolean verifError() {
        return ErrorInconsistencia;
    }
    
}
