/*
 * Produces fixed byte tables, each returned wrapped in a SecretBytes. build and build6 fill
 * 617-byte arrays, build2 and build4 fill 16-byte ones, build3 and build7 fill 5-byte ones, and
 * build5 fills a 44-byte one; the remaining eight methods wrap zero-length arrays. Every stored
 * byte comes from an int literal narrowed by a (byte) cast, which keeps only the low eight bits as
 * a signed value, so the rest of each literal never reaches the output. None of the methods takes
 * arguments or keeps state of its own between calls, and each call builds its array from scratch.
 */
package com.alvotia.internal;

/**
 * Builds encoded byte tables; every call returns a new {@link SecretBytes} over a fresh array.
 */
public final class ByteTableFactory {

    /**
     * Declares 525 byte locals, k0 to k524, and then copies them into a 617-slot array through
     * explicit index assignments. Slots outnumber locals, so several locals fill more than one
     * slot, and in places a slot takes a local out of declaration order. The finished array is
     * passed straight to the SecretBytes constructor, and the method keeps no reference to it
     * after returning.
     */
    public static SecretBytes build() {
        // Each initializer is an int literal cast to byte. Java keeps the low eight bits and reads
        // them as two's complement, so (byte) 0x1234 gives 0x34, which is 52, and (byte) 0x00C8
        // gives -56. The upper three bytes of each literal are discarded, so editing them changes
        // nothing; only a change in the lowest byte alters the table.
        byte k0 = (byte) 100658, k1 = (byte) 2215988, k2 = (byte) 30711094, k3 = (byte) 38963, k4 = (byte) 7628083, k5 = (byte) 2871,
                k6 = (byte) 65276470, k7 = (byte) 71766577, k8 = (byte) 1842, k9 = (byte) 23606, k10 = (byte) 7475, k11 = (byte) 1072178,
                k12 = (byte) 16176, k13 = (byte) 73778737, k14 = (byte) 4917, k15 = (byte) 10545, k16 = (byte) 1872329522, k17 = (byte) 128821,
                k18 = (byte) 88114, k19 = (byte) 54, k20 = (byte) 238648, k21 = (byte) 17920567, k22 = (byte) 3450164, k23 = (byte) 16689,
                k24 = (byte) 4073010, k25 = (byte) 32572473, k26 = (byte) 64163896, k27 = (byte) 609585, k28 = (byte) 40241, k29 = (byte) 487085876,
                k30 = (byte) 128569, k31 = (byte) 1846, k32 = (byte) 82498615, k33 = (byte) 248371512, k34 = (byte) 304, k35 = (byte) 308,
                k36 = (byte) 507703, k37 = (byte) 26674, k38 = (byte) 1178935, k39 = (byte) 4144, k40 = (byte) 61553209, k41 = (byte) 5750068,
                k42 = (byte) 82246195, k43 = (byte) 113712, k44 = (byte) 1841, k45 = (byte) 8498995, k46 = (byte) 1468992057, k47 = (byte) 50682934,
                k48 = (byte) 1017648, k49 = (byte) 6200, k50 = (byte) 79154, k51 = (byte) 38451, k52 = (byte) 55, k53 = (byte) 699293239,
                k54 = (byte) 4921, k55 = (byte) 250934, k56 = (byte) 823, k57 = (byte) 12515381, k58 = (byte) 1151289, k59 = (byte) 30368305,
                k60 = (byte) 73008, k61 = (byte) 285362997, k62 = (byte) 313, k63 = (byte) 52, k64 = (byte) 819, k65 = (byte) 568,
                k66 = (byte) 73166646, k67 = (byte) 21300, k68 = (byte) 51, k69 = (byte) 866406967, k70 = (byte) 6497081, k71 = (byte) 824,
                k72 = (byte) 12705585, k73 = (byte) 201950777, k74 = (byte) 53, k75 = (byte) 122649913, k76 = (byte) 1588, k77 = (byte) 737847,
                k78 = (byte) 292151, k79 = (byte) 51768, k80 = (byte) 267589936, k81 = (byte) 50, k82 = (byte) 561, k83 = (byte) 2610,
                k84 = (byte) 2611, k85 = (byte) 1271094, k86 = (byte) 269873, k87 = (byte) 2509877, k88 = (byte) 499821880, k89 = (byte) 1325616,
                k90 = (byte) 691764, k91 = (byte) 100663, k92 = (byte) 244787, k93 = (byte) 30738230, k94 = (byte) 19000631, k95 = (byte) 416818,
                k96 = (byte) 274744, k97 = (byte) 28586546, k98 = (byte) 79048502, k99 = (byte) 2095408, k100 = (byte) 1761174322, k101 = (byte) 3168307,
                k102 = (byte) 3888, k103 = (byte) 1065408569, k104 = (byte) 3898164, k105 = (byte) 2293552, k106 = (byte) 57137, k107 = (byte) 141617,
                k108 = (byte) 44345, k109 = (byte) 2672952, k110 = (byte) 18776881, k111 = (byte) 59696, k112 = (byte) 49, k113 = (byte) 3895,
                k114 = (byte) 43697977, k115 = (byte) 601148471, k116 = (byte) 46102585, k117 = (byte) 56, k118 = (byte) 164935218, k119 = (byte) 1163301944,
                k120 = (byte) 307, k121 = (byte) 48, k122 = (byte) 179763, k123 = (byte) 97055028, k124 = (byte) 1075, k125 = (byte) 44599,
                k126 = (byte) 1328, k127 = (byte) 8885298, k128 = (byte) 58866226, k129 = (byte) 4050232, k130 = (byte) 35425330, k131 = (byte) 2256179,
                k132 = (byte) 12594, k133 = (byte) 190768, k134 = (byte) 941624, k135 = (byte) 1592, k136 = (byte) 214292273, k137 = (byte) 1020982,
                k138 = (byte) 794934, k139 = (byte) 1930806, k140 = (byte) 1585, k141 = (byte) 363748145, k142 = (byte) 7991, k143 = (byte) 695127344,
                k144 = (byte) 1856816, k145 = (byte) 4407, k146 = (byte) 2424116, k147 = (byte) 170129977, k148 = (byte) 879183669, k149 = (byte) 9947704,
                k150 = (byte) 785128757, k151 = (byte) 8246, k152 = (byte) 178544947, k153 = (byte) 14133, k154 = (byte) 6651952, k155 = (byte) 2097,
                k156 = (byte) 15921, k157 = (byte) 11281976, k158 = (byte) 30244147, k159 = (byte) 821, k160 = (byte) 13616, k161 = (byte) 100860725,
                k162 = (byte) 149659446, k163 = (byte) 63543, k164 = (byte) 8532023, k165 = (byte) 649776696, k166 = (byte) 1165107, k167 = (byte) 167220,
                k168 = (byte) 6704, k169 = (byte) 111536177, k170 = (byte) 109102385, k171 = (byte) 560, k172 = (byte) 312, k173 = (byte) 45620,
                k174 = (byte) 9776, k175 = (byte) 1928241, k176 = (byte) 3895352, k177 = (byte) 6279216, k178 = (byte) 2143543, k179 = (byte) 15127352,
                k180 = (byte) 28982, k181 = (byte) 7776569, k182 = (byte) 839481, k183 = (byte) 12855, k184 = (byte) 7734070, k185 = (byte) 54836,
                k186 = (byte) 223032, k187 = (byte) 2104, k188 = (byte) 142134, k189 = (byte) 125497, k190 = (byte) 4404, k191 = (byte) 3127,
                k192 = (byte) 562, k193 = (byte) 563, k194 = (byte) 6913840, k195 = (byte) 326298417, k196 = (byte) 10489141, k197 = (byte) 101968691,
                k198 = (byte) 2232121, k199 = (byte) 13362, k200 = (byte) 26164, k201 = (byte) 6964, k202 = (byte) 3016500, k203 = (byte) 333927729,
                k204 = (byte) 59952, k205 = (byte) 191537, k206 = (byte) 27960, k207 = (byte) 1079, k208 = (byte) 57349428, k209 = (byte) 39479,
                k210 = (byte) 1490484, k211 = (byte) 6455, k212 = (byte) 5382707, k213 = (byte) 25847345, k214 = (byte) 166194, k215 = (byte) 12080,
                k216 = (byte) 3152180, k217 = (byte) 1878839, k218 = (byte) 11443508, k219 = (byte) 2887220, k220 = (byte) 61492, k221 = (byte) 99450935,
                k222 = (byte) 39965235, k223 = (byte) 952881, k224 = (byte) 33840, k225 = (byte) 5882424, k226 = (byte) 194281269, k227 = (byte) 4153,
                k228 = (byte) 12089, k229 = (byte) 5854768, k230 = (byte) 235212592, k231 = (byte) 5974325, k232 = (byte) 10801, k233 = (byte) 128584240,
                k234 = (byte) 4661, k235 = (byte) 51337782, k236 = (byte) 305, k237 = (byte) 503350, k238 = (byte) 228071478, k239 = (byte) 3378,
                k240 = (byte) 471112756, k241 = (byte) 69938, k242 = (byte) 588082, k243 = (byte) 24454455, k244 = (byte) 379448882, k245 = (byte) 1050163,
                k246 = (byte) 30513, k247 = (byte) 3891, k248 = (byte) 3106105, k249 = (byte) 253490, k250 = (byte) 111464757, k251 = (byte) 15664,
                k252 = (byte) 662840, k253 = (byte) 98871, k254 = (byte) 2866, k255 = (byte) 15307315, k256 = (byte) 8523063, k257 = (byte) 1698616,
                k258 = (byte) 1114675, k259 = (byte) 23605, k260 = (byte) 513021746, k261 = (byte) 1606498617, k262 = (byte) 1899318, k263 = (byte) 3636,
                k264 = (byte) 84654388, k265 = (byte) 282932, k266 = (byte) 26006070, k267 = (byte) 11267891, k268 = (byte) 7477, k269 = (byte) 14152248,
                k270 = (byte) 129482295, k271 = (byte) 343369267, k272 = (byte) 310, k273 = (byte) 26930, k274 = (byte) 483890, k275 = (byte) 1093943,
                k276 = (byte) 41633079, k277 = (byte) 3123, k278 = (byte) 3697719, k279 = (byte) 3383, k280 = (byte) 1576933688, k281 = (byte) 108342,
                k282 = (byte) 12962105, k283 = (byte) 2213687, k284 = (byte) 17973, k285 = (byte) 88372, k286 = (byte) 133871415, k287 = (byte) 55983672,
                k288 = (byte) 820, k289 = (byte) 2932784, k290 = (byte) 378678, k291 = (byte) 41269, k292 = (byte) 132528952, k293 = (byte) 2105,
                k294 = (byte) 857909, k295 = (byte) 58420, k296 = (byte) 10290, k297 = (byte) 1324854066, k298 = (byte) 4403, k299 = (byte) 31093552,
                k300 = (byte) 2608, k301 = (byte) 1968696, k302 = (byte) 210233, k303 = (byte) 45544758, k304 = (byte) 4665, k305 = (byte) 1037363,
                k306 = (byte) 1045903153, k307 = (byte) 6570293, k308 = (byte) 26931, k309 = (byte) 43692345, k310 = (byte) 114998, k311 = (byte) 311,
                k312 = (byte) 43060, k313 = (byte) 11576, k314 = (byte) 223544, k315 = (byte) 48243255, k316 = (byte) 646452, k317 = (byte) 301056309,
                k318 = (byte) 41474100, k319 = (byte) 36610096, k320 = (byte) 1038905, k321 = (byte) 625463, k322 = (byte) 6192, k323 = (byte) 21042,
                k324 = (byte) 87095, k325 = (byte) 85312304, k326 = (byte) 822, k327 = (byte) 2801974, k328 = (byte) 103736, k329 = (byte) 3632,
                k330 = (byte) 131456049, k331 = (byte) 30494519, k332 = (byte) 818, k333 = (byte) 152632, k334 = (byte) 835307830, k335 = (byte) 112794421,
                k336 = (byte) 15410, k337 = (byte) 45881401, k338 = (byte) 229084209, k339 = (byte) 289080, k340 = (byte) 125232, k341 = (byte) 46017589,
                k342 = (byte) 344887, k343 = (byte) 4756025, k344 = (byte) 372781106, k345 = (byte) 128566, k346 = (byte) 44134960, k347 = (byte) 54329,
                k348 = (byte) 85179444, k349 = (byte) 19509301, k350 = (byte) 738867, k351 = (byte) 1337, k352 = (byte) 1464482871, k353 = (byte) 8249,
                k354 = (byte) 198479416, k355 = (byte) 6785331, k356 = (byte) 73269, k357 = (byte) 476213, k358 = (byte) 1329, k359 = (byte) 14132,
                k360 = (byte) 11314, k361 = (byte) 7204921, k362 = (byte) 155361334, k363 = (byte) 162103, k364 = (byte) 12856, k365 = (byte) 29496,
                k366 = (byte) 615480, k367 = (byte) 4145, k368 = (byte) 1674550, k369 = (byte) 30006, k370 = (byte) 306, k371 = (byte) 556852,
                k372 = (byte) 18995, k373 = (byte) 370918452, k374 = (byte) 566, k375 = (byte) 138297, k376 = (byte) 727856, k377 = (byte) 512293682,
                k378 = (byte) 4143412, k379 = (byte) 78905, k380 = (byte) 1562930, k381 = (byte) 63288, k382 = (byte) 101004088, k383 = (byte) 2481206,
                k384 = (byte) 1583369520, k385 = (byte) 8756, k386 = (byte) 22408249, k387 = (byte) 31282, k388 = (byte) 27134000, k389 = (byte) 23235128,
                k390 = (byte) 5943, k391 = (byte) 2864, k392 = (byte) 25655, k393 = (byte) 828337717, k394 = (byte) 13369, k395 = (byte) 7861555,
                k396 = (byte) 468064822, k397 = (byte) 232496, k398 = (byte) 2615, k399 = (byte) 1080, k400 = (byte) 2209078, k401 = (byte) 3384,
                k402 = (byte) 4261684, k403 = (byte) 209713, k404 = (byte) 22036022, k405 = (byte) 14483249, k406 = (byte) 11825, k407 = (byte) 307605558,
                k408 = (byte) 674101, k409 = (byte) 896220466, k410 = (byte) 2614, k411 = (byte) 1436726, k412 = (byte) 1326899, k413 = (byte) 378818612,
                k414 = (byte) 2135559993, k415 = (byte) 3638, k416 = (byte) 1821236, k417 = (byte) 109624, k418 = (byte) 6057526, k419 = (byte) 9561395,
                k420 = (byte) 1275190, k421 = (byte) 14641, k422 = (byte) 202806, k423 = (byte) 79668, k424 = (byte) 89514293, k425 = (byte) 10297,
                k426 = (byte) 46386, k427 = (byte) 10103602, k428 = (byte) 123722805, k429 = (byte) 382999091, k430 = (byte) 2865, k431 = (byte) 1314361,
                k432 = (byte) 25400, k433 = (byte) 125491, k434 = (byte) 219958, k435 = (byte) 114742, k436 = (byte) 1561649, k437 = (byte) 8222003,
                k438 = (byte) 729906, k439 = (byte) 4658, k440 = (byte) 1370678, k441 = (byte) 7664438, k442 = (byte) 4628022, k443 = (byte) 21346616,
                k444 = (byte) 1843, k445 = (byte) 4919, k446 = (byte) 583734, k447 = (byte) 6472241, k448 = (byte) 382769, k449 = (byte) 30260,
                k450 = (byte) 8153143, k451 = (byte) 225078, k452 = (byte) 18351410, k453 = (byte) 23340087, k454 = (byte) 62022194, k455 = (byte) 120632,
                k456 = (byte) 567, k457 = (byte) 24630, k458 = (byte) 4287545, k459 = (byte) 838267961, k460 = (byte) 5734964, k461 = (byte) 16177,
                k462 = (byte) 3122, k463 = (byte) 738036784, k464 = (byte) 191793, k465 = (byte) 77364, k466 = (byte) 1397553, k467 = (byte) 9657907,
                k468 = (byte) 91443, k469 = (byte) 1754677, k470 = (byte) 621002546, k471 = (byte) 57, k472 = (byte) 29240, k473 = (byte) 8100919,
                k474 = (byte) 4110384, k475 = (byte) 341554, k476 = (byte) 7472, k477 = (byte) 691765, k478 = (byte) 37628217, k479 = (byte) 161076,
                k480 = (byte) 3125, k481 = (byte) 172670005, k482 = (byte) 19666480, k483 = (byte) 605063225, k484 = (byte) 15666, k485 = (byte) 331032631,
                k486 = (byte) 1074, k487 = (byte) 45621, k488 = (byte) 10276149, k489 = (byte) 1891897, k490 = (byte) 226611, k491 = (byte) 217628213,
                k492 = (byte) 451377, k493 = (byte) 25994553, k494 = (byte) 3647288, k495 = (byte) 1849, k496 = (byte) 837172, k497 = (byte) 4122675,
                k498 = (byte) 5178674, k499 = (byte) 1081244214, k500 = (byte) 5168, k501 = (byte) 12909874, k502 = (byte) 89395, k503 = (byte) 410417,
                k504 = (byte) 43569, k505 = (byte) 28212, k506 = (byte) 3129, k507 = (byte) 52533, k508 = (byte) 1727538, k509 = (byte) 244252976,
                k510 = (byte) 203064, k511 = (byte) 4119347, k512 = (byte) 32782130, k513 = (byte) 126514, k514 = (byte) 3892, k515 = (byte) 2617,
                k516 = (byte) 495929, k517 = (byte) 32455480, k518 = (byte) 16947, k519 = (byte) 13879, k520 = (byte) 48090936, k521 = (byte) 1587,
                k522 = (byte) 5680, k523 = (byte) 40551988, k524 = (byte) 7731;

        // The length 617 is the highest index written below, 616, plus one. A larger length would
        // leave trailing slots at their default zero, and a smaller one would throw
        // ArrayIndexOutOfBoundsException at the first write past the end. With 617 slots and 525
        // locals, at least 92 slots must repeat a local.
        byte[] out = new byte[617];
        // Slots 0 to 13 take k0 to k13 one for one. From slot 14 onward, a slot number and a
        // local's suffix no longer match, so they can't be used in place of each other when
        // editing.
        out[0] = k0;
        out[1] = k1;
        out[2] = k2;
        out[3] = k3;
        out[4] = k4;
        out[5] = k5;
        out[6] = k6;
        out[7] = k7;
        out[8] = k8;
        out[9] = k9;
        out[10] = k10;
        out[11] = k11;
        out[12] = k12;
        out[13] = k13;
        // Slot 14 takes k18, and slots 15 to 18 then take k14 to k17, so k18 sits four places
        // ahead of its declaration order.
        out[14] = k18;
        out[15] = k14;
        out[16] = k15;
        out[17] = k16;
        out[18] = k17;
        out[19] = k19;
        out[20] = k20;
        out[21] = k21;
        out[22] = k22;
        out[23] = k23;
        out[24] = k24;
        out[25] = k25;
        out[26] = k26;
        out[27] = k27;
        out[28] = k28;
        out[29] = k29;
        out[30] = k30;
        out[31] = k31;
        out[32] = k32;
        // Slots 33 and 34 hold k34 and k33 in reverse order; k34 is used again at slots 238, 310,
        // 430 and 551.
        out[33] = k34;
        out[34] = k33;
        out[35] = k35;
        out[36] = k36;
        out[37] = k37;
        out[38] = k38;
        out[39] = k39;
        out[40] = k40;
        out[41] = k41;
        out[42] = k42;
        out[43] = k43;
        out[44] = k44;
        out[45] = k45;
        out[46] = k46;
        out[47] = k47;
        // k52 lands in slot 48, ahead of k48 to k51, and is reused at slots 122, 389, 553 and 593,
        // so a change to its literal alters all five positions at once.
        out[48] = k52;
        out[49] = k48;
        out[50] = k49;
        out[51] = k50;
        out[52] = k51;
        // k62 fills slot 53 here and slot 101 later, while k53 to k61 each move one slot late,
        // into slots 54 to 62.
        out[53] = k62;
        out[54] = k53;
        out[55] = k54;
        out[56] = k55;
        out[57] = k56;
        out[58] = k57;
        out[59] = k58;
        out[60] = k59;
        out[61] = k60;
        out[62] = k61;
        // k63 keeps its own index here but is reused in six later slots: 262, 345, 388, 464, 468
        // and 502.
        out[63] = k63;
        // Slots 64 and 65 take k65 and k64 in swapped order; k64 returns at slot 183.
        out[64] = k65;
        out[65] = k64;
        // k68 is placed ahead of k66 and k67 and also fills slots 150, 200, 285, 368, 380, 463 and
        // 537, eight positions in all.
        out[66] = k68;
        out[67] = k66;
        out[68] = k67;
        // k74 jumps ahead of k69 to k73 and recurs at slots 308, 363, 393 and 543.
        out[69] = k74;
        out[70] = k69;
        out[71] = k70;
        out[72] = k71;
        out[73] = k72;
        out[74] = k73;
        // k81 comes before k75 to k80 and reappears at slots 172, 304, 449, 471, 486, 524, 566 and
        // 595, nine positions in all.
        out[75] = k81;
        out[76] = k75;
        out[77] = k76;
        out[78] = k77;
        out[79] = k78;
        out[80] = k79;
        out[81] = k80;
        // Slots 82 to 100 take k82 to k100 in order, one for one, up to the next reuse at slot
        // 101.
        out[82] = k82;
        out[83] = k83;
        out[84] = k84;
        out[85] = k85;
        out[86] = k86;
        out[87] = k87;
        out[88] = k88;
        out[89] = k89;
        out[90] = k90;
        out[91] = k91;
        out[92] = k92;
        out[93] = k93;
        out[94] = k94;
        out[95] = k95;
        out[96] = k96;
        out[97] = k97;
        out[98] = k98;
        out[99] = k99;
        out[100] = k100;
        // This is the second placement of k62; from slot 102 to slot 110, each slot holds the
        // local whose suffix is one lower than the slot.
        out[101] = k62;
        out[102] = k101;
        out[103] = k102;
        out[104] = k103;
        out[105] = k104;
        out[106] = k105;
        out[107] = k106;
        out[108] = k107;
        out[109] = k108;
        out[110] = k109;
        // k112 moves ahead of k110 and k111 and is used again at slots 274, 392 and 609.
        out[111] = k112;
        out[112] = k110;
        out[113] = k111;
        // Slots 114 and 115 take k117 and k19 before k113 appears. k19 also fills slots 19, 339,
        // 487, 497 and 587, and k117 returns at 216, 275 and 530.
        out[114] = k117;
        out[115] = k19;
        out[116] = k113;
        out[117] = k114;
        out[118] = k115;
        out[119] = k116;
        // k120 is placed ahead of k118 and recurs at slots 348, 503 and 507.
        out[120] = k120;
        out[121] = k118;
        // k52 appears here a second time, between k118 and k119.
        out[122] = k52;
        out[123] = k119;
        out[124] = k121;
        out[125] = k122;
        out[126] = k123;
        out[127] = k124;
        out[128] = k125;
        out[129] = k126;
        out[130] = k127;
        out[131] = k128;
        out[132] = k129;
        out[133] = k130;
        out[134] = k131;
        out[135] = k132;
        out[136] = k133;
        out[137] = k134;
        out[138] = k135;
        out[139] = k136;
        out[140] = k137;
        out[141] = k138;
        out[142] = k139;
        out[143] = k140;
        out[144] = k141;
        out[145] = k142;
        out[146] = k143;
        out[147] = k144;
        out[148] = k145;
        out[149] = k146;
        // This is another reuse of k68 among otherwise consecutive locals; k147 onward then
        // continue one slot late.
        out[150] = k68;
        out[151] = k147;
        out[152] = k148;
        out[153] = k149;
        out[154] = k150;
        out[155] = k151;
        out[156] = k152;
        out[157] = k153;
        // k113, first placed at slot 116, fills this slot as well.
        out[158] = k113;
        out[159] = k154;
        out[160] = k155;
        out[161] = k156;
        out[162] = k157;
        out[163] = k158;
        out[164] = k159;
        // Slots 165 and 166 both take k171, a local declared after the locals around it, and it
        // fills slot 237 too.
        out[165] = k171;
        out[166] = k171;
        out[167] = k160;
        out[168] = k161;
        out[169] = k162;
        out[170] = k163;
        out[171] = k164;
        // k81 appears here between k164 and k165, and k35 fills slot 175 two lines below, the
        // second of its three uses, after slot 35 and before 298 and 403.
        out[172] = k81;
        out[173] = k165;
        out[174] = k166;
        out[175] = k35;
        out[176] = k167;
        out[177] = k168;
        out[178] = k169;
        out[179] = k170;
        // k172 first fills slot 180 and is reused at 321, 405, 494 and 504.
        out[180] = k172;
        out[181] = k173;
        out[182] = k174;
        out[183] = k64;
        out[184] = k175;
        out[185] = k176;
        out[186] = k177;
        out[187] = k178;
        out[188] = k179;
        out[189] = k180;
        out[190] = k181;
        out[191] = k182;
        out[192] = k183;
        out[193] = k184;
        out[194] = k135;
        out[195] = k185;
        out[196] = k186;
        // k192 fills slot 197 ahead of k187 and recurs at slots 225 and 603.
        out[197] = k192;
        out[198] = k187;
        out[199] = k188;
        out[200] = k68;
        out[201] = k189;
        out[202] = k190;
        out[203] = k191;
        // k193 follows k191 directly because k192 has already been placed at slot 197.
        out[204] = k193;
        out[205] = k194;
        out[206] = k195;
        out[207] = k196;
        out[208] = k197;
        out[209] = k198;
        out[210] = k199;
        // k155 returns here after slot 160 and again at slot 604.
        out[211] = k155;
        out[212] = k200;
        out[213] = k201;
        out[214] = k202;
        out[215] = k203;
        out[216] = k117;
        out[217] = k204;
        out[218] = k205;
        out[219] = k206;
        out[220] = k207;
        out[221] = k208;
        out[222] = k209;
        out[223] = k210;
        out[224] = k211;
        out[225] = k192;
        out[226] = k212;
        out[227] = k213;
        out[228] = k214;
        out[229] = k215;
        out[230] = k216;
        out[231] = k217;
        out[232] = k218;
        out[233] = k219;
        out[234] = k220;
        out[235] = k221;
        out[236] = k222;
        out[237] = k171;
        out[238] = k34;
        out[239] = k223;
        out[240] = k224;
        out[241] = k225;
        out[242] = k226;
        out[243] = k227;
        out[244] = k228;
        out[245] = k229;
        out[246] = k230;
        out[247] = k231;
        out[248] = k232;
        out[249] = k233;
        out[250] = k234;
        out[251] = k235;
        // k236 first takes slot 252 and is reused at slots 259, 326, 489 and 499.
        out[252] = k236;
        out[253] = k237;
        out[254] = k238;
        out[255] = k239;
        out[256] = k240;
        out[257] = k241;
        out[258] = k242;
        out[259] = k236;
        out[260] = k243;
        out[261] = k244;
        out[262] = k63;
        out[263] = k245;
        out[264] = k246;
        out[265] = k247;
        out[266] = k248;
        out[267] = k249;
        out[268] = k250;
        out[269] = k251;
        out[270] = k252;
        out[271] = k187;
        out[272] = k253;
        out[273] = k254;
        out[274] = k112;
        out[275] = k117;
        out[276] = k255;
        out[277] = k256;
        out[278] = k257;
        out[279] = k258;
        out[280] = k259;
        out[281] = k260;
        out[282] = k261;
        out[283] = k262;
        out[284] = k263;
        out[285] = k68;
        out[286] = k264;
        // k83, first seen at slot 83, is reused here and at slot 596.
        out[287] = k83;
        out[288] = k265;
        out[289] = k266;
        out[290] = k267;
        out[291] = k268;
        out[292] = k269;
        out[293] = k270;
        out[294] = k271;
        // k31 recurs here and at slot 592, in addition to its own slot 31.
        out[295] = k31;
        // k272 first fills slot 296 and recurs at slots 307, 349 and 353.
        out[296] = k272;
        out[297] = k273;
        out[298] = k35;
        out[299] = k274;
        out[300] = k275;
        out[301] = k276;
        out[302] = k277;
        out[303] = k278;
        out[304] = k81;
        out[305] = k279;
        out[306] = k280;
        out[307] = k272;
        out[308] = k74;
        out[309] = k281;
        out[310] = k34;
        out[311] = k282;
        out[312] = k283;
        out[313] = k284;
        out[314] = k285;
        out[315] = k286;
        out[316] = k287;
        out[317] = k288;
        out[318] = k289;
        out[319] = k290;
        out[320] = k291;
        out[321] = k172;
        out[322] = k292;
        out[323] = k293;
        out[324] = k294;
        out[325] = k295;
        out[326] = k236;
        out[327] = k296;
        out[328] = k297;
        out[329] = k298;
        out[330] = k299;
        out[331] = k300;
        out[332] = k301;
        out[333] = k302;
        out[334] = k303;
        out[335] = k304;
        out[336] = k305;
        out[337] = k306;
        out[338] = k307;
        out[339] = k19;
        out[340] = k308;
        out[341] = k309;
        out[342] = k310;
        // k311 first fills slot 343 and is reused at slots 366, 419, 425 and 571.
        out[343] = k311;
        out[344] = k312;
        out[345] = k63;
        out[346] = k313;
        out[347] = k314;
        out[348] = k120;
        out[349] = k272;
        out[350] = k315;
        out[351] = k316;
        out[352] = k317;
        out[353] = k272;
        out[354] = k318;
        out[355] = k319;
        out[356] = k320;
        out[357] = k321;
        out[358] = k322;
        out[359] = k323;
        out[360] = k324;
        out[361] = k325;
        out[362] = k326;
        out[363] = k74;
        out[364] = k327;
        out[365] = k328;
        out[366] = k311;
        out[367] = k329;
        out[368] = k68;
        out[369] = k190;
        out[370] = k330;
        out[371] = k331;
        out[372] = k332;
        out[373] = k333;
        out[374] = k334;
        out[375] = k335;
        out[376] = k336;
        out[377] = k337;
        out[378] = k338;
        out[379] = k339;
        out[380] = k68;
        out[381] = k340;
        out[382] = k341;
        out[383] = k342;
        out[384] = k343;
        out[385] = k344;
        out[386] = k345;
        out[387] = k346;
        out[388] = k63;
        out[389] = k52;
        out[390] = k347;
        out[391] = k348;
        out[392] = k112;
        out[393] = k74;
        out[394] = k349;
        out[395] = k350;
        // k351 fills slot 396 and later slot 565.
        out[396] = k351;
        out[397] = k352;
        out[398] = k353;
        out[399] = k354;
        // k159, first at slot 164, is reused here and at slot 526.
        out[400] = k159;
        out[401] = k355;
        out[402] = k356;
        out[403] = k35;
        out[404] = k357;
        out[405] = k172;
        out[406] = k358;
        out[407] = k359;
        out[408] = k360;
        out[409] = k361;
        out[410] = k362;
        out[411] = k363;
        out[412] = k364;
        out[413] = k365;
        out[414] = k84;
        out[415] = k366;
        out[416] = k367;
        out[417] = k207;
        out[418] = k368;
        out[419] = k311;
        out[420] = k369;
        out[421] = k370;
        out[422] = k371;
        out[423] = k372;
        out[424] = k373;
        out[425] = k311;
        out[426] = k374;
        out[427] = k375;
        out[428] = k376;
        out[429] = k377;
        out[430] = k34;
        out[431] = k378;
        out[432] = k379;
        out[433] = k380;
        out[434] = k381;
        out[435] = k382;
        out[436] = k383;
        out[437] = k384;
        out[438] = k385;
        out[439] = k386;
        out[440] = k387;
        out[441] = k388;
        out[442] = k389;
        out[443] = k121;
        out[444] = k390;
        out[445] = k391;
        out[446] = k392;
        out[447] = k393;
        out[448] = k394;
        out[449] = k81;
        out[450] = k395;
        out[451] = k396;
        out[452] = k397;
        out[453] = k398;
        out[454] = k399;
        out[455] = k400;
        // k367, first placed at slot 416, is reused here, so two locals ahead of k401 come from
        // earlier in the table.
        out[456] = k367;
        out[457] = k401;
        out[458] = k402;
        out[459] = k403;
        out[460] = k404;
        out[461] = k405;
        out[462] = k406;
        out[463] = k68;
        out[464] = k63;
        out[465] = k407;
        out[466] = k408;
        out[467] = k409;
        out[468] = k63;
        out[469] = k410;
        out[470] = k411;
        out[471] = k81;
        out[472] = k412;
        out[473] = k413;
        out[474] = k414;
        out[475] = k415;
        out[476] = k416;
        out[477] = k417;
        out[478] = k418;
        out[479] = k419;
        out[480] = k420;
        out[481] = k421;
        out[482] = k422;
        out[483] = k423;
        out[484] = k424;
        out[485] = k425;
        out[486] = k81;
        out[487] = k19;
        out[488] = k426;
        out[489] = k236;
        out[490] = k427;
        out[491] = k428;
        out[492] = k429;
        out[493] = k430;
        out[494] = k172;
        out[495] = k431;
        out[496] = k432;
        out[497] = k19;
        out[498] = k433;
        out[499] = k236;
        out[500] = k434;
        out[501] = k435;
        out[502] = k63;
        out[503] = k120;
        out[504] = k172;
        out[505] = k436;
        out[506] = k437;
        out[507] = k120;
        out[508] = k438;
        out[509] = k439;
        out[510] = k440;
        out[511] = k441;
        out[512] = k442;
        out[513] = k443;
        out[514] = k444;
        out[515] = k445;
        out[516] = k446;
        out[517] = k447;
        out[518] = k448;
        out[519] = k449;
        out[520] = k450;
        out[521] = k451;
        out[522] = k452;
        out[523] = k453;
        out[524] = k81;
        out[525] = k454;
        out[526] = k159;
        out[527] = k455;
        out[528] = k456;
        out[529] = k457;
        out[530] = k117;
        out[531] = k458;
        out[532] = k459;
        out[533] = k460;
        out[534] = k461;
        out[535] = k462;
        out[536] = k463;
        // k68 fills this slot for its eighth and final time.
        out[537] = k68;
        out[538] = k464;
        out[539] = k465;
        out[540] = k466;
        out[541] = k467;
        out[542] = k468;
        out[543] = k74;
        out[544] = k469;
        out[545] = k470;
        out[546] = k471;
        out[547] = k279;
        out[548] = k472;
        out[549] = k473;
        out[550] = k474;
        out[551] = k34;
        out[552] = k390;
        out[553] = k52;
        out[554] = k475;
        out[555] = k332;
        out[556] = k476;
        out[557] = k477;
        out[558] = k478;
        out[559] = k479;
        out[560] = k480;
        out[561] = k481;
        out[562] = k482;
        out[563] = k483;
        out[564] = k484;
        out[565] = k351;
        out[566] = k81;
        out[567] = k485;
        out[568] = k486;
        out[569] = k487;
        out[570] = k488;
        out[571] = k311;
        out[572] = k489;
        out[573] = k490;
        out[574] = k491;
        out[575] = k492;
        out[576] = k493;
        out[577] = k494;
        out[578] = k495;
        out[579] = k496;
        out[580] = k497;
        out[581] = k498;
        out[582] = k499;
        out[583] = k500;
        out[584] = k501;
        out[585] = k502;
        out[586] = k503;
        out[587] = k19;
        out[588] = k504;
        out[589] = k505;
        out[590] = k506;
        out[591] = k507;
        out[592] = k31;
        out[593] = k52;
        out[594] = k508;
        out[595] = k81;
        out[596] = k83;
        out[597] = k509;
        out[598] = k510;
        out[599] = k511;
        out[600] = k512;
        out[601] = k513;
        out[602] = k15;
        out[603] = k192;
        out[604] = k155;
        out[605] = k514;
        out[606] = k515;
        out[607] = k516;
        out[608] = k517;
        out[609] = k112;
        out[610] = k518;
        out[611] = k519;
        out[612] = k520;
        out[613] = k521;
        out[614] = k522;
        out[615] = k523;
        // The last slot takes k524, the final declared local, so the array is complete and no slot
        // past 616 is written.
        out[616] = k524;
        // Each call passes its own newly allocated array, so two results of build never share an
        // array from this method.
        return new SecretBytes(out);
    }

    /**
     * Writes sixteen narrowed literals straight into a 16-byte array, with no locals and no reuse,
     * so each slot is set by exactly one line and can be edited on its own.
     */
    public static SecretBytes build2() {
        // The length 16 matches the indexes 0 to 15 written below, so no slot is left at its
        // default zero.
        byte[] out = new byte[16];
        // As in build, only the low eight bits of each literal reach the array; a literal such as
        // 0x0301 would store 1.
        out[0] = (byte) 50974819;
        out[1] = (byte) 308;
        out[2] = (byte) 42049355;
        out[3] = (byte) 878898;
        out[4] = (byte) 867;
        out[5] = (byte) 561766;
        out[6] = (byte) 38744;
        out[7] = (byte) 13945;
        out[8] = (byte) 2636394;
        out[9] = (byte) 260215;
        out[10] = (byte) 57035888;
        out[11] = (byte) 6947382;
        out[12] = (byte) 370;
        out[13] = (byte) 2419;
        // Literals within the signed byte range, -128 to 127, pass through the cast unchanged,
        // while larger ones lose every bit above the eighth.
        out[14] = (byte) 100;
        out[15] = (byte) 14090597;
        return new SecretBytes(out);
    }

    /**
     * Fills a 5-byte table from five literals, using the same narrowing rule as the larger
     * builders.
     */
    public static SecretBytes build3() {
        // The length 5 must match the indexes 0 to 4 assigned below; writing index 5 would throw
        // ArrayIndexOutOfBoundsException.
        byte[] out = new byte[5];
        // A literal far above 255 is legal here, because the cast discards everything above its
        // lowest byte.
        out[0] = (byte) 100662;
        out[1] = (byte) 95455285;
        out[2] = (byte) 205877;
        out[3] = (byte) 1587;
        out[4] = (byte) 102199;
        return new SecretBytes(out);
    }

    /**
     * Has the same 16-slot shape as build2 and is written slot by slot, but it allocates its own
     * array, so editing one of the two tables never affects the other.
     */
    public static SecretBytes build4() {
        // All sixteen slots, 0 to 15, are assigned below, so none keeps its default zero.
        byte[] out = new byte[16];
        out[0] = (byte) 50974822;
        out[1] = (byte) 342;
        out[2] = (byte) 42049391;
        out[3] = (byte) 878969;
        out[4] = (byte) 838;
        out[5] = (byte) 561753;
        out[6] = (byte) 38758;
        out[7] = (byte) 13905;
        out[8] = (byte) 2636357;
        out[9] = (byte) 260174;
        out[10] = (byte) 57035873;
        out[11] = (byte) 6947380;
        out[12] = (byte) 331;
        out[13] = (byte) 2416;
        out[14] = (byte) 89;
        out[15] = (byte) 14090601;
        return new SecretBytes(out);
    }

    /**
     * Builds a 44-byte table the same way as build2, one literal per slot with no locals, so the
     * array length and the last index, 43, must change together.
     */
    public static SecretBytes build5() {
        // Indexes 0 to 43 are each written once below, which matches this length exactly.
        byte[] out = new byte[44];
        out[0] = (byte) 50974836;
        out[1] = (byte) 299;
        out[2] = (byte) 42049327;
        out[3] = (byte) 878922;
        out[4] = (byte) 889;
        out[5] = (byte) 561735;
        out[6] = (byte) 38759;
        out[7] = (byte) 13894;
        out[8] = (byte) 2636389;
        out[9] = (byte) 260196;
        out[10] = (byte) 57035892;
        out[11] = (byte) 6947406;
        out[12] = (byte) 378;
        out[13] = (byte) 2389;
        out[14] = (byte) 106;
        out[15] = (byte) 14090597;
        out[16] = (byte) 336720;
        out[17] = (byte) 30210409;
        out[18] = (byte) 10081;
        out[19] = (byte) 153933;
        // This literal is close to the int limit but still below Integer.MAX_VALUE, 2147483647, so
        // it compiles as an int; only its low byte survives the cast.
        out[20] = (byte) 1985260367;
        out[21] = (byte) 612;
        out[22] = (byte) 3342388;
        out[23] = (byte) 224855117;
        out[24] = (byte) 1061457;
        out[25] = (byte) 1405046;
        out[26] = (byte) 2145;
        out[27] = (byte) 621;
        out[28] = (byte) 9742682;
        out[29] = (byte) 1596901709;
        out[30] = (byte) 1872;
        out[31] = (byte) 6214;
        out[32] = (byte) 4660;
        out[33] = (byte) 97;
        out[34] = (byte) 1658;
        out[35] = (byte) 83510;
        // Large and small literals are treated alike: whatever the size of the literal, the stored
        // value lies in the range -128 to 127.
        out[36] = (byte) 1819791156;
        out[37] = (byte) 84195696;
        out[38] = (byte) 75;
        out[39] = (byte) 430819417;
        out[40] = (byte) 3702;
        out[41] = (byte) 53;
        out[42] = (byte) 421991;
        out[43] = (byte) 28142653;
        return new SecretBytes(out);
    }

    /**
     * Follows the pattern of build, with 534 byte locals, k0 to k533, feeding a 617-slot array,
     * but with its own reuse and ordering. Slot 14, for example, takes k18 in build but k20 here,
     * so an edit must not be carried from one method to the other by index.
     */
    public static SecretBytes build6() {
        // Each local is an int literal narrowed to its low byte. Java rejects an int literal above
        // 2147483647 at compile time, before any cast applies, so every literal here must stay
        // within the int range.
        byte k0 = (byte) 25836082, k1 = (byte) 745102900, k2 = (byte) 1663585077, k3 = (byte) 1330, k4 = (byte) 5668660, k5 = (byte) 55,
                k6 = (byte) 213813, k7 = (byte) 23346, k8 = (byte) 50, k9 = (byte) 12384310, k10 = (byte) 2801969, k11 = (byte) 39780656,
                k12 = (byte) 188106039, k13 = (byte) 39138096, k14 = (byte) 243508, k15 = (byte) 561463, k16 = (byte) 27134519, k17 = (byte) 4674864,
                k18 = (byte) 101478712, k19 = (byte) 538941232, k20 = (byte) 8760, k21 = (byte) 59977015, k22 = (byte) 60722, k23 = (byte) 10289,
                k24 = (byte) 29497912, k25 = (byte) 609885491, k26 = (byte) 9528, k27 = (byte) 6115635, k28 = (byte) 48, k29 = (byte) 54,
                k30 = (byte) 1688884, k31 = (byte) 2050353, k32 = (byte) 24025654, k33 = (byte) 22537527, k34 = (byte) 46000693, k35 = (byte) 61235,
                k36 = (byte) 45611826, k37 = (byte) 329704246, k38 = (byte) 3781171, k39 = (byte) 6934585, k40 = (byte) 996662, k41 = (byte) 62414392,
                k42 = (byte) 133823027, k43 = (byte) 51, k44 = (byte) 949046, k45 = (byte) 486194, k46 = (byte) 13617, k47 = (byte) 5824057,
                k48 = (byte) 32965426, k49 = (byte) 238130, k50 = (byte) 1842, k51 = (byte) 818, k52 = (byte) 265055282, k53 = (byte) 6964,
                k54 = (byte) 843167033, k55 = (byte) 4404, k56 = (byte) 83536691, k57 = (byte) 1844, k58 = (byte) 165682, k59 = (byte) 272180,
                k60 = (byte) 824, k61 = (byte) 888119, k62 = (byte) 1847, k63 = (byte) 41017, k64 = (byte) 56146483, k65 = (byte) 2612,
                k66 = (byte) 7346231, k67 = (byte) 508721, k68 = (byte) 1079, k69 = (byte) 47758137, k70 = (byte) 482099,
                k71 = (byte) 1426471735, k72 = (byte) 115509, k73 = (byte) 4523317, k74 = (byte) 192049, k75 = (byte) 149297, k76 = (byte) 2099,
                k77 = (byte) 816514864, k78 = (byte) 25908, k79 = (byte) 1069493556, k80 = (byte) 115704120, k81 = (byte) 308, k82 = (byte) 240634168,
                k83 = (byte) 10292, k84 = (byte) 31997489, k85 = (byte) 1647925, k86 = (byte) 41271, k87 = (byte) 3897, k88 = (byte) 222514,
                k89 = (byte) 2900281, k90 = (byte) 2647859, k91 = (byte) 70713, k92 = (byte) 483672633, k93 = (byte) 135392052, k94 = (byte) 1634539065,
                k95 = (byte) 10804, k96 = (byte) 3636, k97 = (byte) 1647670, k98 = (byte) 50488, k99 = (byte) 46390, k100 = (byte) 38765878,
                k101 = (byte) 1941049, k102 = (byte) 82651704, k103 = (byte) 356409, k104 = (byte) 2190641, k105 = (byte) 326488624,
                k106 = (byte) 837432371, k107 = (byte) 102961, k108 = (byte) 306, k109 = (byte) 6405682, k110 = (byte) 823, k111 = (byte) 307,
                k112 = (byte) 14649, k113 = (byte) 4148, k114 = (byte) 28212, k115 = (byte) 2375478, k116 = (byte) 666936, k117 = (byte) 98357,
                k118 = (byte) 52, k119 = (byte) 560, k120 = (byte) 84277, k121 = (byte) 798000, k122 = (byte) 2359, k123 = (byte) 243513,
                k124 = (byte) 260111417, k125 = (byte) 53, k126 = (byte) 304, k127 = (byte) 2871, k128 = (byte) 29497, k129 = (byte) 44124470,
                k130 = (byte) 315704, k131 = (byte) 12586805, k132 = (byte) 213066297, k133 = (byte) 25906, k134 = (byte) 1072, k135 = (byte) 2085170,
                k136 = (byte) 974137, k137 = (byte) 11059, k138 = (byte) 20020, k139 = (byte) 25905, k140 = (byte) 342026548, k141 = (byte) 1047351,
                k142 = (byte) 14716722, k143 = (byte) 207408, k144 = (byte) 77368, k145 = (byte) 2103791153, k146 = (byte) 1937464,
                k147 = (byte) 41403698, k148 = (byte) 8026678, k149 = (byte) 7475, k150 = (byte) 305, k151 = (byte) 56, k152 = (byte) 503970873,
                k153 = (byte) 7219, k154 = (byte) 2102, k155 = (byte) 5945, k156 = (byte) 87609, k157 = (byte) 503351, k158 = (byte) 13881,
                k159 = (byte) 4798009, k160 = (byte) 175412017, k161 = (byte) 27457584, k162 = (byte) 7986, k163 = (byte) 520246,
                k164 = (byte) 7391797, k165 = (byte) 35462192, k166 = (byte) 50397241, k167 = (byte) 25145, k168 = (byte) 53816, k169 = (byte) 49,
                k170 = (byte) 103222, k171 = (byte) 6711, k172 = (byte) 6200, k173 = (byte) 1024816, k174 = (byte) 35058739, k175 = (byte) 567,
                k176 = (byte) 309, k177 = (byte) 740129585, k178 = (byte) 6186295, k179 = (byte) 74035, k180 = (byte) 703541, k181 = (byte) 12600,
                k182 = (byte) 7991, k183 = (byte) 898766385, k184 = (byte) 445392944, k185 = (byte) 29706804, k186 = (byte) 2869,
                k187 = (byte) 515675448, k188 = (byte) 12345, k189 = (byte) 17944112, k190 = (byte) 58301746, k191 = (byte) 1846,
                k192 = (byte) 167758640, k193 = (byte) 3590705, k194 = (byte) 160309, k195 = (byte) 139321, k196 = (byte) 22918196,
                k197 = (byte) 53759799, k198 = (byte) 384039989, k199 = (byte) 3641, k200 = (byte) 328569136, k201 = (byte) 52787,
                k202 = (byte) 10022710, k203 = (byte) 380468, k204 = (byte) 179474224, k205 = (byte) 14549816, k206 = (byte) 442679, k207 = (byte) 530480,
                k208 = (byte) 108988727, k209 = (byte) 18484, k210 = (byte) 79569716, k211 = (byte) 1312794674, k212 = (byte) 1587,
                k213 = (byte) 2005079345, k214 = (byte) 1541681, k215 = (byte) 14384, k216 = (byte) 30265, k217 = (byte) 75569, k218 = (byte) 405043,
                k219 = (byte) 9269, k220 = (byte) 9947190, k221 = (byte) 565, k222 = (byte) 265526, k223 = (byte) 2423096, k224 = (byte) 57,
                k225 = (byte) 96566, k226 = (byte) 726553398, k227 = (byte) 1146929, k228 = (byte) 4665, k229 = (byte) 13635892,
                k230 = (byte) 2009588275, k231 = (byte) 7406899, k232 = (byte) 5943, k233 = (byte) 240947, k234 = (byte) 3888, k235 = (byte) 313,
                k236 = (byte) 569, k237 = (byte) 87903797, k238 = (byte) 18451255, k239 = (byte) 50224, k240 = (byte) 19760, k241 = (byte) 1457715,
                k242 = (byte) 5588529, k243 = (byte) 80439, k244 = (byte) 5685, k245 = (byte) 983856, k246 = (byte) 26337592, k247 = (byte) 23349,
                k248 = (byte) 11785783, k249 = (byte) 96564, k250 = (byte) 652597, k251 = (byte) 24625, k252 = (byte) 12084, k253 = (byte) 1031729,
                k254 = (byte) 61944377, k255 = (byte) 894771, k256 = (byte) 129080, k257 = (byte) 47851314, k258 = (byte) 6931761, k259 = (byte) 822,
                k260 = (byte) 53153843, k261 = (byte) 817, k262 = (byte) 13844785, k263 = (byte) 9523, k264 = (byte) 109110, k265 = (byte) 84120368,
                k266 = (byte) 2865, k267 = (byte) 1325616, k268 = (byte) 406583, k269 = (byte) 1034291, k270 = (byte) 72758, k271 = (byte) 819,
                k272 = (byte) 4913, k273 = (byte) 17716, k274 = (byte) 6712, k275 = (byte) 3123, k276 = (byte) 56626, k277 = (byte) 64673844,
                k278 = (byte) 290590772, k279 = (byte) 405553, k280 = (byte) 41294134, k281 = (byte) 21048, k282 = (byte) 122388281,
                k283 = (byte) 9778, k284 = (byte) 98916920, k285 = (byte) 84276, k286 = (byte) 1094595891, k287 = (byte) 52791, k288 = (byte) 89906,
                k289 = (byte) 6420016, k290 = (byte) 1074, k291 = (byte) 1439289, k292 = (byte) 797990709, k293 = (byte) 1609267,
                k294 = (byte) 839476, k295 = (byte) 23090, k296 = (byte) 1819015218, k297 = (byte) 434261303, k298 = (byte) 44857,
                k299 = (byte) 562, k300 = (byte) 60467, k301 = (byte) 6710, k302 = (byte) 29232, k303 = (byte) 105360945, k304 = (byte) 20535,
                k305 = (byte) 900791096, k306 = (byte) 3828535, k307 = (byte) 5355319, k308 = (byte) 5431, k309 = (byte) 3598135,
                k310 = (byte) 2101, k311 = (byte) 118054707, k312 = (byte) 4733751, k313 = (byte) 368950, k314 = (byte) 44139057,
                k315 = (byte) 8165941, k316 = (byte) 1034530864, k317 = (byte) 1810231, k318 = (byte) 149575985, k319 = (byte) 126519,
                k320 = (byte) 489489465, k321 = (byte) 111673, k322 = (byte) 1080, k323 = (byte) 63031, k324 = (byte) 10044725,
                k325 = (byte) 16732208, k326 = (byte) 3129, k327 = (byte) 21049, k328 = (byte) 102922033, k329 = (byte) 2747190, k330 = (byte) 3125,
                k331 = (byte) 492527670, k332 = (byte) 10291, k333 = (byte) 3300663, k334 = (byte) 6201, k335 = (byte) 3638, k336 = (byte) 26837813,
                k337 = (byte) 5430, k338 = (byte) 178996022, k339 = (byte) 16944, k340 = (byte) 503609, k341 = (byte) 82993, k342 = (byte) 27696,
                k343 = (byte) 13625, k344 = (byte) 14334773, k345 = (byte) 100917, k346 = (byte) 3634, k347 = (byte) 248044854,
                k348 = (byte) 11117365, k349 = (byte) 239155, k350 = (byte) 278091825, k351 = (byte) 2611, k352 = (byte) 1175702837,
                k353 = (byte) 51465009, k354 = (byte) 44014902, k355 = (byte) 564, k356 = (byte) 177720, k357 = (byte) 66622519, k358 = (byte) 821,
                k359 = (byte) 4405, k360 = (byte) 15928, k361 = (byte) 9875252, k362 = (byte) 9013, k363 = (byte) 21616179, k364 = (byte) 12853,
                k365 = (byte) 1590, k366 = (byte) 77113, k367 = (byte) 3376947, k368 = (byte) 11827, k369 = (byte) 14331701, k370 = (byte) 530548537,
                k371 = (byte) 861752, k372 = (byte) 81875000, k373 = (byte) 31183668, k374 = (byte) 107828, k375 = (byte) 9266,
                k376 = (byte) 289015344, k377 = (byte) 2727481, k378 = (byte) 20018, k379 = (byte) 310, k380 = (byte) 57717045, k381 = (byte) 41527,
                k382 = (byte) 672735800, k383 = (byte) 1117494, k384 = (byte) 157490, k385 = (byte) 16185, k386 = (byte) 51256, k387 = (byte) 193585,
                k388 = (byte) 4662, k389 = (byte) 759690292, k390 = (byte) 13616, k391 = (byte) 1914169, k392 = (byte) 22371890,
                k393 = (byte) 109917235, k394 = (byte) 1944118, k395 = (byte) 77365, k396 = (byte) 56182576, k397 = (byte) 57142,
                k398 = (byte) 26540852, k399 = (byte) 6688309, k400 = (byte) 79350835, k401 = (byte) 73126453, k402 = (byte) 63425584,
                k403 = (byte) 49460, k404 = (byte) 8267064, k405 = (byte) 230713, k406 = (byte) 1552435, k407 = (byte) 400800561,
                k408 = (byte) 504028212, k409 = (byte) 232501, k410 = (byte) 272885554, k411 = (byte) 852786, k412 = (byte) 3718451,
                k413 = (byte) 71472, k414 = (byte) 4900407, k415 = (byte) 2999346, k416 = (byte) 1336, k417 = (byte) 2011184, k418 = (byte) 6199,
                k419 = (byte) 452920, k420 = (byte) 14004016, k421 = (byte) 3833648, k422 = (byte) 778544, k423 = (byte) 18232, k424 = (byte) 3128,
                k425 = (byte) 26676, k426 = (byte) 3382, k427 = (byte) 666167, k428 = (byte) 1072945, k429 = (byte) 18988597, k430 = (byte) 1337,
                k431 = (byte) 9273, k432 = (byte) 11057, k433 = (byte) 810297, k434 = (byte) 12339, k435 = (byte) 6302521, k436 = (byte) 217401,
                k437 = (byte) 3639, k438 = (byte) 365362, k439 = (byte) 280120, k440 = (byte) 174128, k441 = (byte) 9567284, k442 = (byte) 32369458,
                k443 = (byte) 48822072, k444 = (byte) 185654, k445 = (byte) 733637942, k446 = (byte) 31027, k447 = (byte) 114862898,
                k448 = (byte) 511033, k449 = (byte) 13362, k450 = (byte) 1841, k451 = (byte) 115492657, k452 = (byte) 74064177,
                k453 = (byte) 18740, k454 = (byte) 30008, k455 = (byte) 356917, k456 = (byte) 311, k457 = (byte) 128056, k458 = (byte) 22837,
                k459 = (byte) 261681, k460 = (byte) 119723828, k461 = (byte) 96431665, k462 = (byte) 1341857078, k463 = (byte) 52974388,
                k464 = (byte) 258799414, k465 = (byte) 160308, k466 = (byte) 1593, k467 = (byte) 656948, k468 = (byte) 6119731, k469 = (byte) 3296305,
                k470 = (byte) 410937, k471 = (byte) 210229, k472 = (byte) 818992, k473 = (byte) 6453, k474 = (byte) 5940, k475 = (byte) 440802105,
                k476 = (byte) 743985, k477 = (byte) 32312, k478 = (byte) 55028281, k479 = (byte) 168266040, k480 = (byte) 107064,
                k481 = (byte) 471859, k482 = (byte) 372805430, k483 = (byte) 111296566, k484 = (byte) 21812, k485 = (byte) 7988, k486 = (byte) 426807,
                k487 = (byte) 14550071, k488 = (byte) 3475001, k489 = (byte) 264090674, k490 = (byte) 2002679863, k491 = (byte) 2139269431,
                k492 = (byte) 23360305, k493 = (byte) 345793329, k494 = (byte) 10803, k495 = (byte) 2085941, k496 = (byte) 11916852,
                k497 = (byte) 235574, k498 = (byte) 294333753, k499 = (byte) 85398833, k500 = (byte) 802096, k501 = (byte) 258099, k502 = (byte) 16947,
                k503 = (byte) 80852531, k504 = (byte) 11592249, k505 = (byte) 132411193, k506 = (byte) 5910325, k507 = (byte) 340126514,
                k508 = (byte) 16874550, k509 = (byte) 253854003, k510 = (byte) 47297845, k511 = (byte) 568, k512 = (byte) 106914872,
                k513 = (byte) 11577401, k514 = (byte) 391908659, k515 = (byte) 57657, k516 = (byte) 48435, k517 = (byte) 7709240,
                k518 = (byte) 86248761, k519 = (byte) 13194034, k520 = (byte) 5287733, k521 = (byte) 8184115, k522 = (byte) 70974265,
                k523 = (byte) 1584, k524 = (byte) 61822261, k525 = (byte) 784646710, k526 = (byte) 335673, k527 = (byte) 695106102,
                k528 = (byte) 11642168, k529 = (byte) 409655, k530 = (byte) 186935, k531 = (byte) 292915, k532 = (byte) 2602550,
                k533 = (byte) 93016115;
        // The length 617 is the highest index written, 616, plus one. With 534 locals, at least 83
        // slots must repeat a local.
        byte[] out = new byte[617];
        out[0] = k0;
        out[1] = k1;
        out[2] = k2;
        out[3] = k3;
        out[4] = k4;
        out[5] = k5;
        out[6] = k6;
        out[7] = k7;
        out[8] = k8;
        out[9] = k9;
        out[10] = k10;
        out[11] = k11;
        out[12] = k12;
        out[13] = k13;
        // Slot 14 takes k20, which is used again at slots 40 and 604, and k14 to k19 then fill
        // slots 15 to 20, each one slot late.
        out[14] = k20;
        out[15] = k14;
        out[16] = k15;
        out[17] = k16;
        out[18] = k17;
        out[19] = k18;
        out[20] = k19;
        // k28 appears early at slot 21 and again at slots 174 and 396, while k21 to k27 move into
        // slots 22 to 28.
        out[21] = k28;
        out[22] = k21;
        out[23] = k22;
        out[24] = k23;
        out[25] = k24;
        out[26] = k25;
        out[27] = k26;
        out[28] = k27;
        // From slot 29 to slot 39, each slot again holds the local with its own suffix.
        out[29] = k29;
        out[30] = k30;
        out[31] = k31;
        out[32] = k32;
        out[33] = k33;
        out[34] = k34;
        out[35] = k35;
        out[36] = k36;
        out[37] = k37;
        out[38] = k38;
        out[39] = k39;
        // This is the second use of k20; after it, each slot up to 87 holds the local one below
        // its index, from k40 at slot 41 to k86 at slot 87.
        out[40] = k20;
        out[41] = k40;
        out[42] = k41;
        out[43] = k42;
        out[44] = k43;
        out[45] = k44;
        out[46] = k45;
        out[47] = k46;
        out[48] = k47;
        out[49] = k48;
        out[50] = k49;
        out[51] = k50;
        out[52] = k51;
        out[53] = k52;
        out[54] = k53;
        out[55] = k54;
        out[56] = k55;
        out[57] = k56;
        out[58] = k57;
        out[59] = k58;
        out[60] = k59;
        out[61] = k60;
        out[62] = k61;
        out[63] = k62;
        out[64] = k63;
        out[65] = k64;
        out[66] = k65;
        out[67] = k66;
        out[68] = k67;
        out[69] = k68;
        out[70] = k69;
        out[71] = k70;
        out[72] = k71;
        out[73] = k72;
        out[74] = k73;
        out[75] = k74;
        out[76] = k75;
        out[77] = k76;
        out[78] = k77;
        out[79] = k78;
        out[80] = k79;
        out[81] = k80;
        out[82] = k81;
        out[83] = k82;
        out[84] = k83;
        out[85] = k84;
        out[86] = k85;
        out[87] = k86;
        // k8 fills slot 88 and also slots 8, 126, 278 and 476.
        out[88] = k8;
        out[89] = k87;
        out[90] = k88;
        out[91] = k89;
        out[92] = k90;
        out[93] = k91;
        out[94] = k92;
        out[95] = k93;
        out[96] = k94;
        out[97] = k95;
        out[98] = k96;
        out[99] = k97;
        out[100] = k98;
        out[101] = k99;
        out[102] = k100;
        out[103] = k101;
        out[104] = k102;
        // k81 and k57 are reused here, so slots 105 and 106 repeat values first placed at slots 82
        // and 58.
        out[105] = k81;
        out[106] = k57;
        out[107] = k103;
        out[108] = k104;
        out[109] = k105;
        out[110] = k106;
        out[111] = k107;
        out[112] = k108;
        // k111 is placed before k109 and k110; k110 is reused at slots 355, 458 and 534.
        out[113] = k111;
        out[114] = k109;
        out[115] = k110;
        // k118 jumps ahead and recurs at slots 170, 328, 362 and 576.
        out[116] = k118;
        out[117] = k112;
        out[118] = k113;
        out[119] = k114;
        out[120] = k115;
        out[121] = k116;
        out[122] = k117;
        out[123] = k119;
        // k125 is placed early and recurs at slots 206, 346, 394, 467, 493 and 515.
        out[124] = k125;
        out[125] = k120;
        out[126] = k8;
        out[127] = k121;
        out[128] = k122;
        // k29 fills this slot as a repeat; it also fills slots 29, 270, 421 and 422.
        out[129] = k29;
        out[130] = k123;
        out[131] = k124;
        // k126 holds slot 132 here and also slots 147, 266, 341, 353 and 603.
        out[132] = k126;
        out[133] = k127;
        out[134] = k128;
        out[135] = k129;
        out[136] = k130;
        // k5 reappears here, after slot 5, and again at slots 164, 371, 448 and 572.
        out[137] = k5;
        out[138] = k131;
        out[139] = k132;
        out[140] = k133;
        out[141] = k134;
        out[142] = k135;
        out[143] = k136;
        out[144] = k137;
        out[145] = k138;
        out[146] = k139;
        out[147] = k126;
        out[148] = k140;
        out[149] = k141;
        out[150] = k142;
        out[151] = k143;
        out[152] = k144;
        out[153] = k145;
        // k150 goes ahead of k146 to k149 and returns at slot 330.
        out[154] = k150;
        out[155] = k146;
        out[156] = k147;
        out[157] = k87;
        out[158] = k148;
        out[159] = k149;
        // k151 fills slot 160 and is reused at slots 300, 305 and 410.
        out[160] = k151;
        out[161] = k152;
        out[162] = k153;
        out[163] = k154;
        out[164] = k5;
        out[165] = k155;
        out[166] = k156;
        out[167] = k157;
        out[168] = k158;
        out[169] = k159;
        out[170] = k118;
        out[171] = k160;
        out[172] = k161;
        out[173] = k162;
        out[174] = k28;
        out[175] = k163;
        out[176] = k164;
        out[177] = k165;
        // k169 fills slot 178 before k166 to k168 and recurs at slots 280, 397 and 412.
        out[178] = k169;
        out[179] = k166;
        out[180] = k167;
        out[181] = k168;
        // k175 is used three times in a short stretch, at slots 182, 198 and 204.
        out[182] = k175;
        out[183] = k170;
        out[184] = k171;
        out[185] = k172;
        out[186] = k173;
        out[187] = k174;
        out[188] = k176;
        out[189] = k51;
        out[190] = k177;
        out[191] = k178;
        out[192] = k179;
        out[193] = k180;
        out[194] = k181;
        out[195] = k182;
        out[196] = k183;
        out[197] = k184;
        out[198] = k175;
        out[199] = k185;
        out[200] = k186;
        out[201] = k187;
        out[202] = k188;
        out[203] = k189;
        out[204] = k175;
        out[205] = k190;
        out[206] = k125;
        out[207] = k191;
        out[208] = k192;
        out[209] = k193;
        out[210] = k194;
        out[211] = k195;
        out[212] = k196;
        out[213] = k134;
        out[214] = k197;
        out[215] = k198;
        out[216] = k199;
        out[217] = k200;
        out[218] = k201;
        out[219] = k202;
        out[220] = k203;
        out[221] = k204;
        // k43 fills slot 222 here, and also slots 44, 313, 347, 536, 563 and 571, seven positions
        // in all.
        out[222] = k43;
        out[223] = k205;
        out[224] = k206;
        out[225] = k207;
        out[226] = k208;
        out[227] = k209;
        out[228] = k210;
        // k221 takes slot 229 before k211 and is used again at slot 554.
        out[229] = k221;
        out[230] = k211;
        out[231] = k212;
        out[232] = k213;
        out[233] = k214;
        out[234] = k215;
        out[235] = k216;
        out[236] = k217;
        out[237] = k218;
        out[238] = k219;
        out[239] = k220;
        // k224 is placed ahead of k222 and k223 and recurs at slots 275 and 459.
        out[240] = k224;
        out[241] = k222;
        out[242] = k223;
        // k235 moves ahead of k225 to k234 and appears again at slot 299.
        out[243] = k235;
        out[244] = k225;
        out[245] = k226;
        out[246] = k227;
        out[247] = k228;
        out[248] = k229;
        out[249] = k230;
        out[250] = k231;
        out[251] = k232;
        out[252] = k233;
        out[253] = k234;
        out[254] = k236;
        out[255] = k237;
        out[256] = k238;
        out[257] = k239;
        out[258] = k240;
        out[259] = k241;
        out[260] = k242;
        out[261] = k243;
        out[262] = k60;
        out[263] = k244;
        out[264] = k245;
        out[265] = k246;
        out[266] = k126;
        out[267] = k247;
        out[268] = k248;
        out[269] = k249;
        out[270] = k29;
        out[271] = k250;
        out[272] = k251;
        out[273] = k252;
        out[274] = k253;
        out[275] = k224;
        out[276] = k254;
        out[277] = k255;
        out[278] = k8;
        out[279] = k256;
        out[280] = k169;
        out[281] = k257;
        out[282] = k258;
        out[283] = k259;
        out[284] = k260;
        out[285] = k261;
        out[286] = k262;
        out[287] = k263;
        out[288] = k264;
        out[289] = k265;
        out[290] = k266;
        out[291] = k267;
        out[292] = k268;
        out[293] = k269;
        out[294] = k270;
        out[295] = k271;
        out[296] = k272;
        out[297] = k273;
        out[298] = k274;
        out[299] = k235;
        out[300] = k151;
        out[301] = k275;
        out[302] = k276;
        out[303] = k277;
        out[304] = k278;
        out[305] = k151;
        out[306] = k279;
        out[307] = k280;
        out[308] = k281;
        out[309] = k282;
        out[310] = k283;
        out[311] = k284;
        out[312] = k285;
        out[313] = k43;
        out[314] = k286;
        out[315] = k287;
        out[316] = k288;
        out[317] = k289;
        out[318] = k290;
        out[319] = k291;
        out[320] = k292;
        out[321] = k293;
        out[322] = k294;
        out[323] = k295;
        out[324] = k296;
        out[325] = k297;
        out[326] = k298;
        out[327] = k299;
        out[328] = k118;
        out[329] = k300;
        out[330] = k150;
        out[331] = k301;
        out[332] = k302;
        out[333] = k303;
        out[334] = k304;
        out[335] = k305;
        out[336] = k306;
        out[337] = k307;
        out[338] = k308;
        out[339] = k309;
        out[340] = k310;
        out[341] = k126;
        out[342] = k311;
        out[343] = k312;
        out[344] = k313;
        out[345] = k314;
        out[346] = k125;
        out[347] = k43;
        out[348] = k315;
        // k236 and k215, first placed at slots 254 and 234, repeat in these two neighbouring
        // slots.
        out[349] = k236;
        out[350] = k215;
        out[351] = k316;
        out[352] = k317;
        out[353] = k126;
        out[354] = k318;
        out[355] = k110;
        out[356] = k319;
        out[357] = k320;
        out[358] = k321;
        out[359] = k322;
        out[360] = k323;
        out[361] = k324;
        out[362] = k118;
        out[363] = k325;
        out[364] = k326;
        out[365] = k327;
        out[366] = k328;
        out[367] = k329;
        out[368] = k330;
        out[369] = k331;
        out[370] = k332;
        out[371] = k5;
        out[372] = k333;
        out[373] = k334;
        out[374] = k335;
        out[375] = k336;
        out[376] = k176;
        out[377] = k337;
        out[378] = k338;
        out[379] = k339;
        out[380] = k234;
        out[381] = k340;
        out[382] = k341;
        out[383] = k342;
        out[384] = k343;
        out[385] = k344;
        out[386] = k345;
        out[387] = k346;
        out[388] = k347;
        out[389] = k348;
        out[390] = k349;
        out[391] = k350;
        out[392] = k351;
        out[393] = k352;
        out[394] = k125;
        out[395] = k353;
        out[396] = k28;
        out[397] = k169;
        out[398] = k354;
        out[399] = k355;
        out[400] = k356;
        out[401] = k65;
        out[402] = k357;
        out[403] = k358;
        out[404] = k308;
        out[405] = k359;
        out[406] = k360;
        out[407] = k361;
        out[408] = k362;
        out[409] = k363;
        out[410] = k151;
        out[411] = k364;
        out[412] = k169;
        out[413] = k365;
        out[414] = k366;
        out[415] = k367;
        out[416] = k368;
        out[417] = k369;
        out[418] = k370;
        out[419] = k371;
        out[420] = k372;
        // Slots 421 and 422 both hold k29.
        out[421] = k29;
        out[422] = k29;
        out[423] = k373;
        out[424] = k374;
        out[425] = k375;
        out[426] = k182;
        out[427] = k376;
        out[428] = k377;
        out[429] = k378;
        out[430] = k379;
        out[431] = k380;
        out[432] = k381;
        out[433] = k382;
        out[434] = k383;
        out[435] = k290;
        out[436] = k384;
        out[437] = k385;
        out[438] = k386;
        out[439] = k387;
        out[440] = k388;
        out[441] = k389;
        out[442] = k390;
        out[443] = k391;
        out[444] = k392;
        out[445] = k393;
        out[446] = k394;
        out[447] = k395;
        out[448] = k5;
        out[449] = k396;
        out[450] = k397;
        out[451] = k398;
        out[452] = k399;
        out[453] = k400;
        out[454] = k401;
        out[455] = k402;
        out[456] = k403;
        out[457] = k404;
        out[458] = k110;
        out[459] = k224;
        out[460] = k405;
        out[461] = k406;
        out[462] = k407;
        out[463] = k351;
        out[464] = k108;
        out[465] = k408;
        out[466] = k409;
        out[467] = k125;
        out[468] = k410;
        out[469] = k411;
        out[470] = k412;
        out[471] = k413;
        out[472] = k414;
        out[473] = k415;
        out[474] = k416;
        out[475] = k417;
        out[476] = k8;
        out[477] = k418;
        out[478] = k419;
        out[479] = k420;
        out[480] = k421;
        out[481] = k422;
        out[482] = k423;
        out[483] = k424;
        out[484] = k425;
        out[485] = k426;
        out[486] = k427;
        out[487] = k428;
        out[488] = k429;
        out[489] = k430;
        out[490] = k431;
        out[491] = k432;
        out[492] = k433;
        out[493] = k125;
        out[494] = k434;
        out[495] = k435;
        out[496] = k436;
        out[497] = k437;
        out[498] = k438;
        out[499] = k439;
        out[500] = k440;
        out[501] = k441;
        out[502] = k442;
        out[503] = k443;
        out[504] = k444;
        out[505] = k181;
        out[506] = k445;
        out[507] = k446;
        out[508] = k447;
        out[509] = k448;
        out[510] = k449;
        out[511] = k450;
        out[512] = k451;
        out[513] = k452;
        out[514] = k453;
        out[515] = k125;
        out[516] = k454;
        out[517] = k455;
        out[518] = k456;
        out[519] = k457;
        out[520] = k458;
        out[521] = k459;
        out[522] = k460;
        out[523] = k461;
        out[524] = k462;
        out[525] = k463;
        out[526] = k127;
        out[527] = k464;
        out[528] = k465;
        out[529] = k466;
        out[530] = k467;
        out[531] = k468;
        out[532] = k469;
        out[533] = k470;
        out[534] = k110;
        out[535] = k471;
        out[536] = k43;
        out[537] = k472;
        out[538] = k473;
        out[539] = k474;
        out[540] = k475;
        out[541] = k476;
        out[542] = k477;
        out[543] = k478;
        // k271, first placed at slot 295, is reused here between k478 and k479.
        out[544] = k271;
        out[545] = k479;
        out[546] = k480;
        out[547] = k481;
        out[548] = k482;
        out[549] = k416;
        out[550] = k483;
        out[551] = k484;
        out[552] = k485;
        out[553] = k486;
        out[554] = k221;
        out[555] = k487;
        out[556] = k488;
        out[557] = k489;
        out[558] = k490;
        out[559] = k491;
        out[560] = k430;
        out[561] = k492;
        out[562] = k493;
        out[563] = k43;
        out[564] = k494;
        out[565] = k388;
        out[566] = k495;
        out[567] = k496;
        out[568] = k497;
        out[569] = k498;
        out[570] = k499;
        out[571] = k43;
        out[572] = k5;
        out[573] = k500;
        out[574] = k501;
        out[575] = k502;
        out[576] = k118;
        out[577] = k176;
        out[578] = k503;
        out[579] = k504;
        out[580] = k505;
        out[581] = k506;
        out[582] = k507;
        out[583] = k508;
        out[584] = k509;
        out[585] = k212;
        out[586] = k510;
        out[587] = k155;
        out[588] = k511;
        out[589] = k512;
        out[590] = k513;
        out[591] = k514;
        out[592] = k515;
        out[593] = k516;
        // k511 fills both slot 588 and this slot, with four other locals between them.
        out[594] = k511;
        out[595] = k517;
        out[596] = k518;
        out[597] = k485;
        out[598] = k326;
        out[599] = k519;
        out[600] = k520;
        out[601] = k521;
        out[602] = k522;
        out[603] = k126;
        out[604] = k20;
        out[605] = k523;
        out[606] = k524;
        out[607] = k525;
        out[608] = k526;
        out[609] = k527;
        out[610] = k528;
        out[611] = k529;
        out[612] = k51;
        out[613] = k530;
        out[614] = k531;
        out[615] = k532;
        // The final slot takes k533, the last declared local, so the array ends fully written at
        // index 616.
        out[616] = k533;
        // As in build, the array was allocated by this call alone and is passed straight to the
        // SecretBytes constructor.
        return new SecretBytes(out);
    }

    /**
     * Fills a 5-byte table the same way as build3, one narrowed literal per slot.
     */
    public static SecretBytes build7() {
        // The length 5 matches the five assignments to indexes 0 to 4.
        byte[] out = new byte[5];
        out[0] = (byte) 25836086;
        out[1] = (byte) 745102901;
        out[2] = (byte) 1663585077;
        out[3] = (byte) 1331;
        out[4] = (byte) 5668663;
        return new SecretBytes(out);
    }

    // Key tables for the SDK's hidden strings. Their contents are not part of this tree: each one
    // is empty, so nothing is decoded with it.
    public static SecretBytes buildShortTableA() { return new SecretBytes(new byte[0]); }

    /**
     * Like its neighbours, this allocates a fresh zero-length array on every call instead of
     * sharing one instance.
     */
    public static SecretBytes buildShortTableB() { return new SecretBytes(new byte[0]); }

    public static SecretBytes buildTinyTableA() { return new SecretBytes(new byte[0]); }

    public static SecretBytes buildTinyTableB() { return new SecretBytes(new byte[0]); }

    /**
     * The length here is zero, the same as the other empty tables in this group, so nothing in the
     * name affects the array that is returned.
     */
    public static SecretBytes buildLargeKeyTable() { return new SecretBytes(new byte[0]); }

    public static SecretBytes buildLargeTableB() { return new SecretBytes(new byte[0]); }

    /**
     * Each call returns a separate SecretBytes over a new empty array.
     */
    public static SecretBytes newKeyTable() { return new SecretBytes(new byte[0]); }

    /**
     * Each call allocates a new zero-length array for its result, in the same way as the other
     * empty tables.
     */
    public static SecretBytes createSecret() { return new SecretBytes(new byte[0]); }
}
