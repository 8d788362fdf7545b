/*
 * Five tabs in declaration order; ordinal runs from Number at 0 to Contact at 4.
 */
package app.home.controller

enum class HomeTab {
    Number,
    Call,
    History,
    Message,
    Contact
}
