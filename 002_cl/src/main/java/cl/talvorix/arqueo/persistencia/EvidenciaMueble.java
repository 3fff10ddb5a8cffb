/*
 * Maps each row of EVIDENCIA_MUEBLE to an entity with a database-generated integer key and one
 * text value. Three named queries look rows up: all rows, one row by key, or rows whose text
 * matches exactly. The link to EvidenciasCulturales is the inverse side of a many-to-many join
 * that EvidenciasCulturales owns. Equality and hashing use only the key. Two lifecycle hooks print
 * to standard output, one on load and one before removal, and the removal hook also advances the
 * static counter Arqueo.cuentaDelete.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "EVIDENCIA_MUEBLE")
@NamedQueries({
    // Each query binds a parameter named exactly like the field it filters, for example
    // setParameter("idEvidenciaMueble", 5) for the key lookup.
    @NamedQuery(name = "EvidenciaMueble.findAll", query = "SELECT e FROM EvidenciaMueble e")
    , @NamedQuery(name = "EvidenciaMueble.findByIdEvidenciaMueble", query = "SELECT e FROM EvidenciaMueble e WHERE e.idEvidenciaMueble = :idEvidenciaMueble")
    , @NamedQuery(name = "EvidenciaMueble.findByEvidenciaMueble", query = "SELECT e FROM EvidenciaMueble e WHERE e.evidenciaMueble = :evidenciaMueble")})
public class EvidenciaMueble implements Serializable {

  private static final long serialVersionUID = 1L;
  // With IDENTITY the database assigns this value on insert, so it stays null on a new instance
  // until the persist is flushed.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Basic(optional = false)
  @Column(name = "ID_EVIDENCIA_MUEBLE")
  private Integer idEvidenciaMueble;
  @Column(name = "EVIDENCIA_MUEBLE")
  private String evidenciaMueble;
  // Inverse side: adding an EvidenciasCulturales to this collection alone writes no join row. The
  // link is stored only through that entity's evidenciaMuebleCollection.
  @ManyToMany(mappedBy = "evidenciaMuebleCollection")
  private Collection<EvidenciasCulturales> evidenciaCulturalesCollection;

  public EvidenciaMueble() {
  }

  public EvidenciaMueble(Integer idEvidenciaMueble) {
    this.idEvidenciaMueble = idEvidenciaMueble;
  }

  public Integer getIdEvidenciaMueble() {
    return idEvidenciaMueble;
  }

  public void setIdEvidenciaMueble(Integer idEvidenciaMueble) {
    this.idEvidenciaMueble = idEvidenciaMueble;
  }

  public String getEvidenciaMueble() {
    return evidenciaMueble;
  }

  public void setEvidenciaMueble(String evidenciaMueble) {
    this.evidenciaMueble = evidenciaMueble;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    // Uses the key's hash, or 0 when the key is null, so the result changes once the database
    // assigns the key.
    hash += (idEvidenciaMueble != null ? idEvidenciaMueble.hashCode() : 0);
    return hash;
  }

  @Override
  public boolean equals(Object object) {
    // TODO: Warning - this method won't work in the case the id fields are not set
    if (!(object instanceof EvidenciaMueble)) {
      return false;
    }
    EvidenciaMueble other = (EvidenciaMueble) object;
    // Two instances whose keys are both null pass this check and compare equal.
    if ((this.idEvidenciaMueble == null && other.idEvidenciaMueble != null) || (this.idEvidenciaMueble != null && !this.idEvidenciaMueble.equals(other.idEvidenciaMueble))) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "cl.talvorix.arqueo.peristencia.EvidenciaMueble[idEvidenciaMueble=" + idEvidenciaMueble + "]";
  }

  public Collection<EvidenciasCulturales> getEvidenciaCulturalesCollection() {
    return evidenciaCulturalesCollection;
  }

  public void setEvidenciaCulturalesCollection(Collection<EvidenciasCulturales> evidenciaCulturalesCollection) {
    this.evidenciaCulturalesCollection = evidenciaCulturalesCollection;
  }
  
  @PreRemove
  public void antesRemover(){
    // The post-increment prints the counter's value before raising it, so a counter holding 3
    // prints "3preremove de class cl.talvorix.arqueo.persistencia.EvidenciaMueble" and then
    // becomes 4.
    System.out.println(Arqueo.cuentaDelete++ + "preremove de " + getClass());
  }
  
  @PostLoad
  public void postLoad(){
    System.out.println(getClass() + " cargado!" );
  }
}
