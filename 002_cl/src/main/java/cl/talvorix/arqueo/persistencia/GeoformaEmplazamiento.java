/*
 * Maps each row of GEOFORMA_EMPLAZAMIENTO to a small lookup entity made of a database-generated
 * integer key and one text value. It declares no relations of its own. Named queries return all
 * rows, one row by key, or the rows whose text matches exactly. Equality and hashing use only the
 * key. Lifecycle hooks print on load and before removal, and the removal hook also advances
 * Arqueo.cuentaDelete, which the other entities' removal hooks advance too.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "GEOFORMA_EMPLAZAMIENTO")
@NamedQueries({
    // Bind parameters by field name, for example setParameter("geoformaEmplazamiento", text),
    // which matches only identical text.
    @NamedQuery(name = "GeoformaEmplazamiento.findAll", query = "SELECT g FROM GeoformaEmplazamiento g")
    , @NamedQuery(name = "GeoformaEmplazamiento.findByIdGeoformaEmplazamiento", query = "SELECT g FROM GeoformaEmplazamiento g WHERE g.idGeoformaEmplazamiento = :idGeoformaEmplazamiento")
    , @NamedQuery(name = "GeoformaEmplazamiento.findByGeoformaEmplazamiento", query = "SELECT g FROM GeoformaEmplazamiento g WHERE g.geoformaEmplazamiento = :geoformaEmplazamiento")})
public class GeoformaEmplazamiento implements Serializable {

  private static final long serialVersionUID = 1L;
  // The IDENTITY strategy leaves this null until the insert runs, when the database supplies the
  // value.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Basic(optional = false)
  @Column(name = "ID_GEOFORMA_EMPLAZAMIENTO")
  private Integer idGeoformaEmplazamiento;
  @Column(name = "GEOFORMA_EMPLAZAMIENTO")
  private String geoformaEmplazamiento;

  public GeoformaEmplazamiento() {
  }

  public GeoformaEmplazamiento(Integer idGeoformaEmplazamiento) {
    this.idGeoformaEmplazamiento = idGeoformaEmplazamiento;
  }

  public Integer getIdGeoformaEmplazamiento() {
    return idGeoformaEmplazamiento;
  }

  public void setIdGeoformaEmplazamiento(Integer idGeoformaEmplazamiento) {
    this.idGeoformaEmplazamiento = idGeoformaEmplazamiento;
  }

  public String getGeoformaEmplazamiento() {
    return geoformaEmplazamiento;
  }

  public void setGeoformaEmplazamiento(String geoformaEmplazamiento) {
    this.geoformaEmplazamiento = geoformaEmplazamiento;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    // A null key contributes 0, so every unsaved instance hashes to 0 and the hash changes after
    // the insert.
    hash += (idGeoformaEmplazamiento != null ? idGeoformaEmplazamiento.hashCode() : 0);
    return hash;
  }

  @Override
  public boolean equals(Object object) {
    // TODO: Warning - this method won't work in the case the id fields are not set
    if (!(object instanceof GeoformaEmplazamiento)) {
      return false;
    }
    GeoformaEmplazamiento other = (GeoformaEmplazamiento) object;
    // If both keys are null, neither condition holds and the method returns true.
    if ((this.idGeoformaEmplazamiento == null && other.idGeoformaEmplazamiento != null) || (this.idGeoformaEmplazamiento != null && !this.idGeoformaEmplazamiento.equals(other.idGeoformaEmplazamiento))) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "cl.talvorix.arqueo.peristencia.GeoformaEmplazamiento[idGeoformaEmplazamiento=" + idGeoformaEmplazamiento + "]";
  }
  
  @PreRemove
  public void antesRemover(){
    // Post-increment: a counter at 0 prints "0preremove de class
    // cl.talvorix.arqueo.persistencia.GeoformaEmplazamiento" and is left at 1.
    System.out.println(Arqueo.cuentaDelete++ + "preremove de " + getClass());
  }

  @PostLoad
  public void postLoad(){
    // Prints "class cl.talvorix.arqueo.persistencia.GeoformaEmplazamiento cargado!" once for each
    // loaded instance.
    System.out.println(getClass() + " cargado!" );
  }
}
