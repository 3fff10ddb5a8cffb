/*
 * Maps each row of EVIDENCIAS_CULTURALES to an entity that gathers one cultural-evidence record.
 * The record holds two observation texts, six serialized attachments, a depository and a
 * collection description. It also links to images, to movable and immovable evidence items, to a
 * collection type and to one EntidadArqueologica. This class owns both many-to-many join tables,
 * so adding an item to or dropping one from evidenciaMuebleCollection or
 * evidenciaInmuebleCollection is what changes those tables. Removing a record cascades the removal
 * to its Imagen rows, while persist and merge cascade to the linked EntidadArqueologica. Equality
 * and hashing use only the generated key, and lifecycle hooks print to standard output on load and
 * before removal.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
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
@Table(name = "EVIDENCIAS_CULTURALES")
@NamedQueries({
    // Each parameter carries the name of the field it filters. The two observation lookups use
    // plain equality, so they match only the exact full text, not a fragment.
    @NamedQuery(name = "EvidenciasCulturales.findAll", query = "SELECT e FROM EvidenciasCulturales e")
    , @NamedQuery(name = "EvidenciasCulturales.findByIdEvidenciasCulturales", query = "SELECT e FROM EvidenciasCulturales e WHERE e.idEvidenciasCulturales = :idEvidenciasCulturales")
    , @NamedQuery(name = "EvidenciasCulturales.findByObservacionesEvidenciasInmuebles", query = "SELECT e FROM EvidenciasCulturales e WHERE e.observacionesEvidenciasInmuebles = :observacionesEvidenciasInmuebles")
    , @NamedQuery(name = "EvidenciasCulturales.findByObservacionesEvidenciasMuebles", query = "SELECT e FROM EvidenciasCulturales e WHERE e.observacionesEvidenciasMuebles = :observacionesEvidenciasMuebles")})
public class EvidenciasCulturales implements Serializable {

  private static final long serialVersionUID = 1L;
  // The database fills this key on insert, so it is null on an instance that has not been
  // persisted and flushed yet.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Basic(optional = false)
  @Column(name = "ID_EVIDENCIAS_CULTURALES")
  private Integer idEvidenciasCulturales;
  
  @Column(name = "OBSERVACIONES_EVIDENCIAS_INMUEBLES")
  private String observacionesEvidenciasInmuebles;
  
  // @Lob on a Serializable field stores the object in serialized binary form. The declared length
  // 20971520 equals 20 × 1024 × 1024. The same mapping repeats for the other five attachment
  // fields.
  @Lob
  @Column(name = "ADJUNTO_INMUEBLES", length=20971520)
  private Serializable adjuntoInmuebles;
  
  @Lob
  @Column(name = "ADJUNTO_INMUEBLES2", length=20971520)
  private Serializable adjuntoInmuebles2;
  
  @Lob
  @Column(name = "ADJUNTO_INMUEBLES3", length=20971520)
  private Serializable adjuntoInmuebles3;
  
  @Column(name = "OBSERVACIONES_EVIDENCIAS_MUEBLES")
  private String observacionesEvidenciasMuebles;
    
  @Lob
  @Column(name = "ADJUNTO_MUEBLES", length=20971520)
  private Serializable adjuntoMuebles;

  @Lob
  @Column(name = "ADJUNTO_MUEBLES2", length=20971520)
  private Serializable adjuntoMuebles2;

  @Lob
  @Column(name = "ADJUNTO_MUEBLES3", length=20971520)
  private Serializable adjuntoMuebles3;
  
  
  // Imagen holds the foreign key in its evidenciasCulturalesId field, so changes to this
  // collection are not written by themselves. The REMOVE cascade deletes every Imagen in the
  // collection when this record is removed.
  @OneToMany(mappedBy = "evidenciasCulturalesId",cascade = {CascadeType.REMOVE})
  private Collection<Imagen> imagenCollection;  
  
  // Owning side: the rows of EVIDENCIAS_CULTURALES_INMUEBLES are inserted and deleted to match
  // this collection when the entity is flushed.
  @JoinTable(name = "EVIDENCIAS_CULTURALES_INMUEBLES", joinColumns = {
    @JoinColumn(name = "ID_EVIDENCIAS_CULTURALES", referencedColumnName = "ID_EVIDENCIAS_CULTURALES")}, inverseJoinColumns = {
    @JoinColumn(name = "ID_EVIDENCIA_INMUEBLE", referencedColumnName = "ID_EVIDENCIA_INMUEBLE")})
  @ManyToMany
  private Collection<EvidenciaInmueble> evidenciaInmuebleCollection;
  
  // Owning side for EVIDENCIAS_CULTURALES_MUEBLES. EvidenciaMueble.evidenciaCulturalesCollection
  // only mirrors it through mappedBy, so a link has to be added here to reach the database.
  @JoinTable(name = "EVIDENCIAS_CULTURALES_MUEBLES", joinColumns = {
    @JoinColumn(name = "ID_EVIDENCIAS_CULTURALES", referencedColumnName = "ID_EVIDENCIAS_CULTURALES")}, inverseJoinColumns = {
    @JoinColumn(name = "ID_EVIDENCIA_MUEBLE", referencedColumnName = "ID_EVIDENCIA_MUEBLE")})
  @ManyToMany
  private Collection<EvidenciaMueble> evidenciaMuebleCollection;
  
  
  // No cascade is set, so the referenced TipoColeccion must already be managed when this record is
  // flushed. Removing this record leaves that TipoColeccion in place.
  @JoinColumn(name = "ID_TIPO_COLECCION", referencedColumnName = "ID_TIPO_COLECCION")
  @ManyToOne
  private TipoColeccion tipoColeccion;
  
  // Inverse one-to-one: the foreign key lives in EntidadArqueologica's evidenciasCulturales field.
  // The association is declared non-optional. Persist and merge cascade to the linked entity, but
  // removal does not.
  @OneToOne(optional = false, cascade = {CascadeType.PERSIST, CascadeType.MERGE},mappedBy="evidenciasCulturales",targetEntity=EntidadArqueologica.class)
  private EntidadArqueologica entidadArqueologica;
  
  @Column(name = "ENTIDAD_DEPOSITARIA")
  private String entidadDepositaria;
  
  @Column(name = "DESCRIPCION_COLECCION")
  private String descripcionColeccion;
  
  public EvidenciasCulturales() {
  }

  public EvidenciasCulturales(Integer idEvidenciasCulturales) {
    this.idEvidenciasCulturales = idEvidenciasCulturales;
  }

  public Integer getIdEvidenciasCulturales() {
    return idEvidenciasCulturales;
  }

  public void setIdEvidenciasCulturales(Integer idEvidenciasCulturales) {
    this.idEvidenciasCulturales = idEvidenciasCulturales;
  }

  // Returns the attachment object as it was deserialized from the LOB, so callers must cast it to
  // its concrete type.
  public Serializable getAdjuntoInmuebles() {
    
    return adjuntoInmuebles;
  }

  public void setAdjuntoInmuebles(Serializable adjuntoInmuebles) {
    this.adjuntoInmuebles = adjuntoInmuebles;
  }


  public Serializable getAdjuntoMuebles() {
    
    return adjuntoMuebles;
  }

  public void setAdjuntoMuebles(Serializable adjuntoMuebles) {
    this.adjuntoMuebles = adjuntoMuebles;
  }


  public Collection<Imagen> getImagenCollection() {
    return imagenCollection;
  }

  public void setImagenCollection(Collection<Imagen> imagenCollection) {
    this.imagenCollection = imagenCollection;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    // Uses the key's hash, or 0 when the key is null, so the value changes when the insert assigns
    // the key.
    hash += (idEvidenciasCulturales != null ? idEvidenciasCulturales.hashCode() : 0);
    return hash;
  }

  @Override
  public boolean equals(Object object) {
    // TODO: Warning - this method won't work in the case the id fields are not set
    if (!(object instanceof EvidenciasCulturales)) {
      return false;
    }
    EvidenciasCulturales other = (EvidenciasCulturales) object;
    // Two instances with null keys pass this check and count as equal.
    if ((this.idEvidenciasCulturales == null && other.idEvidenciasCulturales != null) || (this.idEvidenciasCulturales != null && !this.idEvidenciasCulturales.equals(other.idEvidenciasCulturales))) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "cl.talvorix.arqueo.peristencia.EvidenciasCulturales[idEvidenciasCulturales=" + idEvidenciasCulturales + "]";
  }

  public EntidadArqueologica getEntidadArqueologica() {
    return entidadArqueologica;
  }

  public void setEntidadArqueologica(EntidadArqueologica entidadArqueologica) {
    this.entidadArqueologica = entidadArqueologica;
  }

  public String getObservacionesEvidenciasMuebles() {
    return observacionesEvidenciasMuebles;
  }

  public void setObservacionesEvidenciasMuebles(String observacionesEvidenciasMuebles) {
    this.observacionesEvidenciasMuebles = observacionesEvidenciasMuebles;
  }

  public String getObservacionesEvidenciasInmuebles() {
    return observacionesEvidenciasInmuebles;
  }

  public void setObservacionesEvidenciasInmuebles(String observacionesEvidenciasInmuebles) {
    this.observacionesEvidenciasInmuebles = observacionesEvidenciasInmuebles;
  }

  public Collection<EvidenciaInmueble> getEvidenciaInmuebleCollection() {
    return evidenciaInmuebleCollection;
  }

  public void setEvidenciaInmuebleCollection(Collection<EvidenciaInmueble> evidenciaInmuebleCollection) {
    this.evidenciaInmuebleCollection = evidenciaInmuebleCollection;
  }

  public Collection<EvidenciaMueble> getEvidenciaMuebleCollection() {
    return evidenciaMuebleCollection;
  }

  public void setEvidenciaMuebleCollection(Collection<EvidenciaMueble> evidenciaMuebleCollection) {
    this.evidenciaMuebleCollection = evidenciaMuebleCollection;
  }

  public TipoColeccion getTipoColeccion() {
    return tipoColeccion;
  }

  public void setTipoColeccion(TipoColeccion tipoColeccion) {
    this.tipoColeccion = tipoColeccion;
  }

  public String getEntidadDepositaria() {
    return entidadDepositaria;
  }

  public void setEntidadDepositaria(String entidadDepositaria) {
    this.entidadDepositaria = entidadDepositaria;
  }

  public String getDescripcionColeccion() {
    return descripcionColeccion;
  }

  public void setDescripcionColeccion(String descripcionColeccion) {
    this.descripcionColeccion = descripcionColeccion;
  }
  
  @PreRemove
  public void antesRemover(){
    // Prints the shared counter's value and then raises it by one. With the counter at 7 the
    // output is "7preremove de class cl.talvorix.arqueo.persistencia.EvidenciasCulturales".
    System.out.println(Arqueo.cuentaDelete++ + "preremove de " + getClass());
  }

  public Serializable getAdjuntoInmuebles2() {
    return adjuntoInmuebles2;
  }

  public void setAdjuntoInmuebles2(Serializable adjuntoInmuebles2) {
    this.adjuntoInmuebles2 = adjuntoInmuebles2;
  }

  public Serializable getAdjuntoInmuebles3() {
    return adjuntoInmuebles3;
  }

  public void setAdjuntoInmuebles3(Serializable adjuntoInmuebles3) {
    this.adjuntoInmuebles3 = adjuntoInmuebles3;
  }

  public Serializable getAdjuntoMuebles2() {
    return adjuntoMuebles2;
  }

  public void setAdjuntoMuebles2(Serializable adjuntoMuebles2) {
    this.adjuntoMuebles2 = adjuntoMuebles2;
  }

  public Serializable getAdjuntoMuebles3() {
    return adjuntoMuebles3;
  }

  public void setAdjuntoMuebles3(Serializable adjuntoMuebles3) {
    this.adjuntoMuebles3 = adjuntoMuebles3;
  }

  @PostLoad
  public void postLoad(){
    // Runs once for each instance the provider loads, so a findAll over ten rows prints ten lines.
    System.out.println(getClass() + " cargado!" );
  }

}
