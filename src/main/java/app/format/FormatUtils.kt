/*
 * Turns phone numbers, call durations and epoch-millisecond timestamps into display strings, and
 * reduces phone numbers to bare digits. Numbers starting with "+1" go through the platform
 * formatter with a hand-built fallback. Other numbers are rebuilt as "+digits" before formatting,
 * and the input comes back unchanged when no branch produces a result. Date output picks its
 * pattern by whether the timestamp is today or in the current year. stripFormatting and
 * normalizeNumber both build on extractDigits, and the object holds no mutable state.
 */
package app.format

import android.telephony.PhoneNumberUtils
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Formatter
import java.util.Locale

object FormatUtils {

  /**
   * Read-only set of three-digit codes, so a contains check is a hash lookup rather than a list
   * scan.
   */
  val validAreaCodes = setOf(205, 251, 256, 334, 659, 938, 907, 480, 520, 602, 623, 928, 327, 479,
      501, 870, 209, 213, 279, 310, 323, 341, 350, 369, 408, 415, 424, 442, 510, 530, 559, 562, 619,
      626, 628, 650, 657, 661, 669, 707, 714, 747, 760, 805, 818, 820, 831, 840, 858, 909, 916, 925,
      949, 951, 303, 719, 720, 970, 983, 203, 475, 860, 959, 302, 239, 305, 321, 324, 352, 386, 407,
      448, 561, 645, 656, 689, 727, 728, 754, 772, 786, 813, 850, 863, 904, 941, 954, 229, 404, 470,
      478, 678, 706, 762, 770, 912, 943, 808, 208, 986, 217, 224, 309, 312, 331, 447, 464, 618, 630,
      708, 730, 773, 779, 815, 847, 861, 872, 219, 260, 317, 463, 574, 765, 812, 930, 319, 515, 563,
      641, 712, 316, 620, 785, 913, 270, 364, 502, 606, 859, 880, 225, 318, 337, 504, 985, 207, 227,
      240, 301, 410, 443, 667, 339, 351, 413, 508, 617, 774, 781, 857, 978, 231, 248, 269, 313, 517,
      586, 616, 679, 734, 810, 906, 947, 989, 218, 320, 507, 612, 651, 763, 952, 228, 601, 662, 769,
      235, 314, 417, 557, 573, 636, 660, 816, 975, 406, 308, 402, 531, 702, 725, 775, 603, 201, 551,
      609, 640, 732, 848, 856, 862, 908, 973, 505, 575, 212, 315, 329, 332, 347, 363, 516, 518, 585,
      607, 624, 631, 646, 680, 716, 718, 838, 845, 914, 917, 929, 934, 252, 336, 472, 704, 743, 828,
      910, 919, 980, 984, 701, 216, 220, 234, 283, 326, 330, 380, 419, 436, 440, 513, 567, 614, 740,
      937, 405, 539, 572, 580, 918, 458, 503, 541, 971, 215, 223, 267, 272, 412, 445, 484, 570, 582,
      610, 717, 724, 814, 835, 878, 401, 803, 839, 843, 854, 864, 605, 423, 615, 629, 731, 865, 901,
      931, 210, 214, 254, 281, 325, 346, 361, 409, 430, 432, 469, 512, 682, 713, 726, 737, 806, 817,
      830, 832, 903, 915, 936, 940, 945, 956, 972, 979, 385, 435, 801, 802, 276, 434, 540, 571, 686,
      703, 757, 804, 826, 948, 206, 253, 360, 425, 509, 564, 202, 771, 304, 681, 262, 274, 353, 414,
      534, 608, 715, 920, 307)

  /**
   * Some codes appear twice in this literal; setOf keeps a single entry for each.
   */
  val secondaryAreaCodes = setOf(780, 368, 587, 403, 825, 236, 250, 672, 604, 778, 584, 431, 204,
      428, 506, 709, 879, 782, 902, 867, 905, 249, 647, 519, 343, 742, 807, 382, 548, 753, 683, 437,
      365, 226, 613, 416, 289, 705, 902, 782, 438, 367, 514, 418, 450, 873, 468, 354, 819, 263, 579,
      581, 639, 306, 474, 867)

  /**
   * Null yields an empty string. A "+1" number that fails the global-number check skips both
   * formatting paths and is returned as given.
   */
  fun formatPhoneNumber(phoneNumber: String?): String {
    phoneNumber ?: return ""
    if (phoneNumber.startsWith("+1")) {
      // North America
      // Make sure it uses a valid phone number format and we have the necessary digits
      if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber) && phoneNumber.length > 2) {
        // formatNumber can return null, which drops through to the manual split below.
        PhoneNumberUtils.formatNumber(phoneNumber, "US")?.let {
          return it
        }
        // Fall back to splitting the number by hand
        return buildString {
          when {
            // For example, "+1415" becomes "+1 415".
            phoneNumber.length <= 5 -> {
              append(phoneNumber.substring(0, 2))
              append(" ")
              append(phoneNumber.substring(2))
            }
            // For example, "+1415555" becomes "+1 415-555".
            phoneNumber.length <= 8 -> {
              append(phoneNumber.substring(0, 2))
              append(" ")
              append(phoneNumber.substring(2, 5))
              append("-")
              append(phoneNumber.substring(5))
            }
            else -> {
              // For example, "+14155552671" becomes "+1 (415) 555-2671", and any digits past the
              // eleventh stay in the last group.
              append(phoneNumber.substring(0, 2))
              append(" (")
              append(phoneNumber.substring(2, 5))
              append(") ")
              append(phoneNumber.substring(5, 8))
              append("-")
              append(phoneNumber.substring(8))
            }
          }
        }
      }
    } else {
      // International
      val digits = extractDigits(phoneNumber)
      // Every non-digit character is dropped, then "+" is restored so the formatter reads the
      // digits as a full international number.
      PhoneNumberUtils.formatNumber("+$digits", "US")?.let {
        return it
      }
    }
    // Reached when formatting is refused or returns null.
    return phoneNumber
  }

  /**
   * Takes milliseconds and truncates sub-second remainders. For example, 3725000 ms is 3725 s,
   * giving "1:02:05", while 125000 ms gives "02:05".
   */
  fun formatDuration(duration: Long): String {
    val seconds = duration / 1000
    val sec = seconds % 60
    val min = (seconds / 60) % 60
    val hrs = seconds / 3600
    // Locale.ROOT keeps ASCII digits whatever the device locale is, and use closes each Formatter.
    return if (hrs > 0) Formatter(Locale.ROOT).use { it.format("%d:%02d:%02d", hrs, min, sec).toString() }
    else Formatter(Locale.ROOT).use { it.format("%02d:%02d", min, sec).toString() }
  }

  /**
   * Today's timestamps show only the time, the rest of this year shows month/day, and older dates
   * add the year.
   */
  fun formatShortDate(date: Long): String {
    return when {
      DateUtils.isToday(date) -> SimpleDateFormat("HH:mm", Locale.ROOT).format(date)
      else -> {
        // The current year must be read before timeInMillis overwrites this same Calendar
        // instance.
        val currentCal = Calendar.getInstance()
        val calendarYear = currentCal.get(Calendar.YEAR)
        currentCal.timeInMillis = date
        val receivedYear = currentCal.get(Calendar.YEAR)
        if (calendarYear == receivedYear) SimpleDateFormat("MM/dd", Locale.ROOT).format(date)
        else SimpleDateFormat("MM/dd/yyyy", Locale.ROOT).format(date)
      }
    }
  }

  fun formatDateTime(date: Long): String {
    return when {
      DateUtils.isToday(date) -> SimpleDateFormat("HH:mm", Locale.ROOT).format(date)
      else -> SimpleDateFormat("MM/dd/yyyy, HH:mm", Locale.ROOT).format(date)
    }
  }

  // The number's digits alone, without '+', spaces or dashes.
  fun stripFormatting(value: String?): String = extractDigits(value)

  /**
   * Null yields an empty string. Char.isDigit also accepts non-ASCII Unicode digits.
   */
  fun extractDigits(value: String?): String {
    value ?: return ""
    val sb = StringBuilder()
    for (i in value.indices) {
      val ch = value[i]
      if (ch.isDigit()) sb.append(ch)
    }
    return sb.toString().trim()
  }

  /**
   * The national part of a North American number: its digits without the leading country code 1.
   */
  fun normalizeNumber(value: String?): String {
    // For example, "+1 (415) 555-2671" gives "14155552671", which has 11 digits and a leading 1,
    // so the result is "4155552671". Any other length is returned unchanged.
    val digits = extractDigits(value)
    return if (digits.length == 11 && digits.startsWith("1")) digits.substring(1) else digits
  }
}
