/*
 * Models a labelled, colored entry that starts out checked, and gives each instance a random
 * identifier when it is constructed.
 */
package statistics

import androidx.annotation.ColorRes

import java.util.UUID

class StatisticBean(val content: String, @ColorRes val colorRes: Int) {
  val uuid: String = UUID.randomUUID().toString()

  var checked: Boolean = true

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is StatisticBean) return false

    // Equality includes the per-instance UUID, so in practice two beans built from identical
    // arguments still differ. Checked is mutable, so toggling it changes both equality and hash.
    return uuid == other.uuid &&
      content == other.content &&
      colorRes == other.colorRes &&
      checked == other.checked
  }

  override fun hashCode(): Int {
    var hash = uuid.hashCode()

    hash = 31 * hash + content.hashCode()
    hash = 31 * hash + colorRes
    hash = 31 * hash + checked.hashCode()
    return hash
  }

  override fun toString(): String {
    return "StatisticBean(uuid=$uuid, content=$content, colorRes=$colorRes, isChecked=$checked)"
  }
}
