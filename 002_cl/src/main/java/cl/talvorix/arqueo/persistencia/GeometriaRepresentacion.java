/*
 * Maps each row of GEOMETRIA_REPRESENTACION to a lookup entity that holds a generated integer key
 * and a text value. It also keeps the collection of Representacion rows that point at it. The
 * Representacion entity owns that link through its geometriaRepresentacionId field, and no cascade
 * is declared, so saving or removing a geometry leaves its Representacion rows alone. Named
 * queries fetch all rows, one row by key, or the rows with an exact value. Equality and hashing
 * use only the key, and the lifecycle hooks print on load and before removal.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "GEOMETRIA_REPRESENTACION")
@NamedQueries({
    // The findByValor query compares the whole string, so setParameter("valor", text) matches only
    // identical values.
    @NamedQuery(name = "GeometriaRepresentacion.findAll", query = "SELECT g FROM GeometriaRepresentacion g")
    , @NamedQuery(name = "GeometriaRepresentacion.findByIdGeometriaRepresentacion", query = "SELECT g FROM GeometriaRepresentacion g WHERE g.idGeometriaRepresentacion = :idGeometriaRepresentacion")
    , @NamedQuery(name = "GeometriaRepresentacion.findByValor", query = "SELECT g FROM GeometriaRepresentacion g WHERE g.valor = :valor")})
public class GeometriaRepresentacion implements Serializable {

  private static final long serialVersionUID = 1L;
  // The database generates this key on insert, so it is null before the entity is persisted and
  // flushed.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Basic(optional = false)
  @Column(name = "ID_GEOMETRIA_REPRESENTACION")
  private Integer idGeometriaRepresentacion;
  @Column(name = "VALOR")
  private String valor;
  // Inverse side: the foreign key lives in Representacion.geometriaRepresentacionId. Adding to
  // this collection writes nothing unless that field is set on each Representacion.
  @OneToMany(mappedBy = "geometriaRepresentacionId")
  private Collection<Representacion> representacionCollection;

  public GeometriaRepresentacion() {
  }

  public GeometriaRepresentacion(Integer idGeometriaRepresentacion) {
    this.idGeometriaRepresentacion = idGeometriaRepresentacion;
  }

  public Integer getIdGeometriaRepresentacion() {
    return idGeometriaRepresentacion;
  }

  public void setIdGeometriaRepresentacion(Integer idGeometriaRepresentacion) {
    this.idGeometriaRepresentacion = idGeometriaRepresentacion;
  }

  public String getValor() {
    return valor;
  }

  public void setValor(String valor) {
    this.valor = valor;
  }

  public Collection<Representacion> getRepresentacionCollection() {
    return representacionCollection;
  }

  public void setRepresentacionCollection(Collection<Representacion> representacionCollection) {
    this.representacionCollection = representacionCollection;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    // A null key gives 0 and a saved key gives that Integer's hash, so a hash taken before the
    // insert differs from one taken after it.
    hash += (idGeometriaRepresentacion != null ? idGeometriaRepresentacion.hashCode() : 0);
    return hash;
  }

  @Override
  public boolean equals(Object object) {
    // TODO: Warning - this method won't work in the case the id fields are not set
    if (!(object instanceof GeometriaRepresentacion)) {
      return false;
    }
    GeometriaRepresentacion other = (GeometriaRepresentacion) object;
    // When this key is null and the other's is not, the method returns false. When both are null,
    // it returns true.
    if ((this.idGeometriaRepresentacion == null && other.idGeometriaRepresentacion != null) || (this.idGeometriaRepresentacion != null && !this.idGeometriaRepresentacion.equals(other.idGeometriaRepresentacion))) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "cl.talvorix.arqueo.peristencia.GeometriaRepresentacion[idGeometriaRepresentacion=" + idGeometriaRepresentacion + "]";
  }
  
  @PreRemove
  public void antesRemover(){
    // Prints the counter's value and then increments it, so a counter at 2 prints "2preremove de
    // class cl.talvorix.arqueo.persistencia.GeometriaRepresentacion" and moves to 3.
    System.out.println(Arqueo.cuentaDelete++ + "preremove de " + getClass());
  }

  @PostLoad
  public void postLoad(){
    // Called by the provider after each instance is loaded or refreshed from the database.
    System.out.println(getClass() + " cargado!" );
  }
}
