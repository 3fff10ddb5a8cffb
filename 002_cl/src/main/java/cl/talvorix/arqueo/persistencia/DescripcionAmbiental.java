/*
 * JPA entity for one row of DESCRIPCION_AMBIENTAL, holding a site's altitude, landform, soil and
 * protection-status fields plus a serialized attachment. It links to condition records through a
 * join table it owns and to a PendienteGeneral through a foreign key. It is the inverse side of a
 * one-to-one with EntidadArqueologica and of a one-to-many with CubiertaYCobertura, so those links
 * are stored from the other entity's field. Identity for equals and hashCode rests only on the
 * generated id. Lifecycle callbacks print to standard output, and removal also bumps a static
 * counter kept in Arqueo.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "DESCRIPCION_AMBIENTAL")
@NamedQueries({
    // Each named query matches one field by equality against a parameter of the same name;
    // observacionesGeoforma, adjunto, macroforma, microforma and mesoforma have no query here.
    @NamedQuery(name = "DescripcionAmbiental.findAll", query = "SELECT d FROM DescripcionAmbiental d"),
    @NamedQuery(name = "DescripcionAmbiental.findByIdDescripcionAmbiental", query = "SELECT d FROM DescripcionAmbiental d WHERE d.idDescripcionAmbiental = :idDescripcionAmbiental"),
    @NamedQuery(name = "DescripcionAmbiental.findByAltitud", query = "SELECT d FROM DescripcionAmbiental d WHERE d.altitud = :altitud"),
    @NamedQuery(name = "DescripcionAmbiental.findByMetodoMedicionAltitud", query = "SELECT d FROM DescripcionAmbiental d WHERE d.metodoMedicionAltitud = :metodoMedicionAltitud"),
    @NamedQuery(name = "DescripcionAmbiental.findByMedicionGeoforma", query = "SELECT d FROM DescripcionAmbiental d WHERE d.medicionGeoforma = :medicionGeoforma"),
    @NamedQuery(name = "DescripcionAmbiental.findBySuelo", query = "SELECT d FROM DescripcionAmbiental d WHERE d.suelo = :suelo"),
    @NamedQuery(name = "DescripcionAmbiental.findByObservacionesAmbientalEmplazamiento", query = "SELECT d FROM DescripcionAmbiental d WHERE d.observacionesAmbientalEmplazamiento = :observacionesAmbientalEmplazamiento"),
    @NamedQuery(name = "DescripcionAmbiental.findByMonumentoHistorico", query = "SELECT d FROM DescripcionAmbiental d WHERE d.monumentoHistorico = :monumentoHistorico"),
    @NamedQuery(name = "DescripcionAmbiental.findByDecretoDeclaratoria", query = "SELECT d FROM DescripcionAmbiental d WHERE d.decretoDeclaratoria = :decretoDeclaratoria"),
    @NamedQuery(name = "DescripcionAmbiental.findByRelacionAreaProtegida", query = "SELECT d FROM DescripcionAmbiental d WHERE d.relacionAreaProtegida = :relacionAreaProtegida"),
    @NamedQuery(name = "DescripcionAmbiental.findByOtroInstrumentoProteccion", query = "SELECT d FROM DescripcionAmbiental d WHERE d.otroInstrumentoProteccion = :otroInstrumentoProteccion"),
    @NamedQuery(name = "DescripcionAmbiental.findByNombreCodAreaProtegida", query = "SELECT d FROM DescripcionAmbiental d WHERE d.nombreCodAreaProtegida = :nombreCodAreaProtegida")})
public class DescripcionAmbiental implements Serializable {
    private static final long serialVersionUID = 1L;
    // The database identity column assigns the key when the row is inserted, so a new instance
    // keeps a null id until the provider writes it.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_DESCRIPCION_AMBIENTAL")
    private Integer idDescripcionAmbiental;
    @Column(name = "ALTITUD")
    private Integer altitud;
    @Column(name = "METODO_MEDICION_ALTITUD")
    private String metodoMedicionAltitud;
    @Column(name = "MEDICION_GEOFORMA")
    private String medicionGeoforma;
    // The 400 length is used when the provider generates the schema, and it sets the declared
    // column size for this text and the two observation fields below.
    @Column(name = "SUELO",length = 400)
    private String suelo;
    @Column(name = "OBSERVACIONES_AMBIENTAL_EMPLAZAMIENTO",length = 400)
    private String observacionesAmbientalEmplazamiento;
    @Column(name = "OBSERVACIONES_GEOFORMA",length = 400)
    private String observacionesGeoforma;
    // Because the type is Serializable and marked as a large object, the value is written as
    // serialized bytes and rebuilt on load, so whatever is stored must serialize completely.
    @Lob
    @Column(name = "ADJUNTO")
    private Serializable adjunto;
    @Column(name = "MONUMENTO_HISTORICO")
    private String monumentoHistorico;
    @Column(name = "DECRETO_DECLARATORIA")
    private String decretoDeclaratoria;
    @Column(name = "RELACION_AREA_PROTEGIDA")
    private String relacionAreaProtegida;
    @Column(name = "OTRO_INSTRUMENTO_PROTECCION")
    private String otroInstrumentoProteccion;
    @Column(name = "NOMBRE_COD_AREA_PROTEGIDA")
    private String nombreCodAreaProtegida;
    @Column(name = "MACROFORMA")
    private String macroforma;
    @Column(name = "MICROFORMA")
    private String microforma;
    @Column(name = "MESOFORMA")
    private String mesoforma;
    // This is the owning side, so join-table rows are written from this collection; with no
    // cascade, each CondicionEmplazamiento must already be persistent before it is added.
    @JoinTable(name = "DESCRIPCION_AMBIENTAL_CONDICION_EMPLAZAMIENTO", joinColumns = {
        @JoinColumn(name = "ID_DESCRIPCION_AMBIENTAL", referencedColumnName = "ID_DESCRIPCION_AMBIENTAL")}, inverseJoinColumns = {
        @JoinColumn(name = "ID_CONDICION_EMPLAZAMIENTO", referencedColumnName = "ID_CONDICION_EMPLAZAMIENTO")})
    @ManyToMany
    private Collection<CondicionEmplazamiento> condicionEmplazamientoCollection;
    // mappedBy makes this the inverse side: the foreign key is written from EntidadArqueologica's
    // descripcionAmbiental field, while persist and merge here still cascade to the linked entity.
    @OneToOne(optional = false,cascade = {CascadeType.PERSIST,CascadeType.MERGE},targetEntity = EntidadArqueologica.class,mappedBy = "descripcionAmbiental")
    private EntidadArqueologica entidadArqueologica;
    // This side owns the foreign key in PENDIENTE_GENERAL_ID, and without cascade the referenced
    // PendienteGeneral must already exist.
    @JoinColumn(name = "PENDIENTE_GENERAL_ID", referencedColumnName = "ID_PENDIENTE_GENERAL")
    @ManyToOne
    private PendienteGeneral pendienteGeneralId;
    
    // The children are fetched eagerly with every load and are persisted, merged and removed
    // together with this entity; each child's descripcionAmbiental must point back here for its
    // row to carry the link.
    @OneToMany(mappedBy = "descripcionAmbiental",cascade = CascadeType.ALL,fetch = FetchType.EAGER)
    private Collection<CubiertaYCobertura> cubiertaYCoberturaCollection;

    // JPA needs this no-argument constructor to instantiate rows it reads.
    public DescripcionAmbiental() {
    }

    // Sets only the key, which is enough for equals and hashCode comparisons against loaded
    // instances.
    public DescripcionAmbiental(Integer idDescripcionAmbiental) {
        this.idDescripcionAmbiental = idDescripcionAmbiental;
    }

    public Integer getIdDescripcionAmbiental() {
        return idDescripcionAmbiental;
    }

    public void setIdDescripcionAmbiental(Integer idDescripcionAmbiental) {
        this.idDescripcionAmbiental = idDescripcionAmbiental;
    }

    public Integer getAltitud() {
        return altitud;
    }

    public void setAltitud(Integer altitud) {
        this.altitud = altitud;
    }

    public String getMetodoMedicionAltitud() {
        return metodoMedicionAltitud;
    }

    public void setMetodoMedicionAltitud(String metodoMedicionAltitud) {
        this.metodoMedicionAltitud = metodoMedicionAltitud;
    }

    public String getMedicionGeoforma() {
        return medicionGeoforma;
    }

    public void setMedicionGeoforma(String medicionGeoforma) {
        this.medicionGeoforma = medicionGeoforma;
    }

    public String getSuelo() {
        return suelo;
    }

    public void setSuelo(String suelo) {
        this.suelo = suelo;
    }

    public String getObservacionesAmbientalEmplazamiento() {
        return observacionesAmbientalEmplazamiento;
    }

    public void setObservacionesAmbientalEmplazamiento(String observacionesAmbientalEmplazamiento) {
        this.observacionesAmbientalEmplazamiento = observacionesAmbientalEmplazamiento;
    }

    public Serializable getAdjunto() {
        return adjunto;
    }

    public void setAdjunto(Serializable adjunto) {
        this.adjunto = adjunto;
    }

    public String getMonumentoHistorico() {
        return monumentoHistorico;
    }

    public void setMonumentoHistorico(String monumentoHistorico) {
        this.monumentoHistorico = monumentoHistorico;
    }

    public String getDecretoDeclaratoria() {
        return decretoDeclaratoria;
    }

    public void setDecretoDeclaratoria(String decretoDeclaratoria) {
        this.decretoDeclaratoria = decretoDeclaratoria;
    }

    public String getRelacionAreaProtegida() {
        return relacionAreaProtegida;
    }

    public void setRelacionAreaProtegida(String relacionAreaProtegida) {
        this.relacionAreaProtegida = relacionAreaProtegida;
    }

    public String getOtroInstrumentoProteccion() {
        return otroInstrumentoProteccion;
    }

    public void setOtroInstrumentoProteccion(String otroInstrumentoProteccion) {
        this.otroInstrumentoProteccion = otroInstrumentoProteccion;
    }

    public String getNombreCodAreaProtegida() {
        return nombreCodAreaProtegida;
    }

    public void setNombreCodAreaProtegida(String nombreCodAreaProtegida) {
        this.nombreCodAreaProtegida = nombreCodAreaProtegida;
    }

    public Collection<CondicionEmplazamiento> getCondicionEmplazamientoCollection() {
        return condicionEmplazamientoCollection;
    }

    public void setCondicionEmplazamientoCollection(Collection<CondicionEmplazamiento> condicionEmplazamientoCollection) {
        this.condicionEmplazamientoCollection = condicionEmplazamientoCollection;
    }

    public PendienteGeneral getPendienteGeneralId() {
        return pendienteGeneralId;
    }

    public void setPendienteGeneralId(PendienteGeneral pendienteGeneralId) {
        this.pendienteGeneralId = pendienteGeneralId;
    }

    @Override
    public int hashCode() {
        // The hash comes from the id alone: an id of 7 gives 7, and a null id gives 0, so the hash
        // changes once the id is assigned and an instance put in a hash set before insert can no
        // longer be found there afterwards.
        int hash = 0;
        hash += (idDescripcionAmbiental != null ? idDescripcionAmbiental.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof DescripcionAmbiental)) {
            // A null argument also fails the instanceof check and returns false here.
            return false;
        }
        DescripcionAmbiental other = (DescripcionAmbiental) object;
        // Only ids are compared: 5 against 5 is equal and 5 against null is not, while two
        // instances that both have a null id fall through to true.
        if ((this.idDescripcionAmbiental == null && other.idDescripcionAmbiental != null) || (this.idDescripcionAmbiental != null && !this.idDescripcionAmbiental.equals(other.idDescripcionAmbiental))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the id is printed, so an unsaved instance shows idDescripcionAmbiental=null.
        return "Persistencia.DescripcionAmbiental[idDescripcionAmbiental=" + idDescripcionAmbiental + "]";
    }

    public EntidadArqueologica getEntidadArqueologica() {
        return entidadArqueologica;
    }

    // Setting this side alone does not change the stored link, because the one-to-one is persisted
    // from EntidadArqueologica's own field.
    public void setEntidadArqueologica(EntidadArqueologica entidadArqueologica) {
        this.entidadArqueologica = entidadArqueologica;
    }

    public String getObservacionesGeoforma() {
        return observacionesGeoforma;
    }

    public void setObservacionesGeoforma(String observacionesGeoforma) {
        this.observacionesGeoforma = observacionesGeoforma;
    }

    public String getMacroforma() {
        return macroforma;
    }

    public void setMacroforma(String macroforma) {
        this.macroforma = macroforma;
    }

    public String getMicroforma() {
        return microforma;
    }

    public void setMicroforma(String microforma) {
        this.microforma = microforma;
    }

    public String getMesoforma() {
        return mesoforma;
    }

    public void setMesoforma(String mesoforma) {
        this.mesoforma = mesoforma;
    }

    public Collection<CubiertaYCobertura> getCubiertaYCoberturaCollection() {
        return cubiertaYCoberturaCollection;
    }

    // The replacement collection is cascaded as a whole, but each element still needs its
    // back-reference set to be linked when saved.
    public void setCubiertaYCoberturaCollection(Collection<CubiertaYCobertura> cubiertaYCoberturaCollection) {
        this.cubiertaYCoberturaCollection = cubiertaYCoberturaCollection;
    }
    
    @PreRemove
    public void antesRemover(){
        // The post-increment prints the counter's value before this removal and then raises it by
        // one, so the first removal prints 0 if the counter starts at zero.
        System.out.println(Arqueo.cuentaDelete++ +"preremove de "+getClass());
    }
    @PostLoad
    public void postLoad(){
        // The provider calls this after the entity's state is loaded from the database, which
        // includes eager fetches of this entity as part of another query.
        System.out.println(getClass()+" cargado!");
    }
}
