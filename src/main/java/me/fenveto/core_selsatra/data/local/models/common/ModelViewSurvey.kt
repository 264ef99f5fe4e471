/*
 * Models of a poll with its author and answers, and of a rating. Every field is defaulted, so each
 * class has a no-argument constructor. Most counts and flags are held as strings, so callers parse
 * them before doing arithmetic or tests.
 */
package me.fenveto.core_selsatra.data.local.models.common

import io.realm.RealmList

/** A poll (survey) of an event, with its author and answers; type 1 = event poll. */
open class ModelViewSurvey(
    var id: String = "", var userId: String = "", var pollDate: String = "", var pollStatus: String = "", var pollText: String = "",
    var pinToTop: String = "", var sponsoredBy: String = "", var pollPush: String = "", var showInFeed: String = "",
    var allowCustomAnswer: String = "", var numOfAnswers: String = "", var user: ViewSurveyUser? = null,
    var answers: RealmList<ViewSurveyAnswer> = RealmList(), var feedType: String = "", var vote: String = "",
    var parentId: String = "", var requireAnswerOption: String = "", var type: Int = 0, var displayPoll: String = ""
)

open class ViewSurveyUser(var userId: String = "", var userFname: String = "", var userLname: String = "", var userLogo: String = "",
                          var userCompany: String = "", var userOccupation: String = "", var userCity: String = "", var userState: String = "",
                          var userCountry: String = "", var parentId: String = "", var type: Int = 0, var fullName: String = "")

/**
 * count, isCustom and selected are strings like the poll's own flags; only type is an Int.
 */
open class ViewSurveyAnswer(var id: String = "", var pollId: String = "", var answer: String = "", var count: String = "",
                            var isCustom: String = "", var selected: String = "", var parentId: String = "", var type: Int = 0)

/**
 * A rating holds string counts (ratingCount, ratingTotal) beside an Int index, while vote,
 * parentId and type mirror the same fields of ModelViewSurvey.
 */
open class RatingCommon(var ratingId: String = "", var ratingName: String = "", var ratingStatus: String = "", var ratingCount: String = "",
                        var ratingTotal: String = "", var ratingFlag: String = "", var displayRating: String = "", var vote: String = "",
                        var parentId: String = "", var type: Int = 0, var index: Int = 0)
